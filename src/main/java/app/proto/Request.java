// Stand-in written for this app's ad component: the offer wall request, sent gzipped in the page URL ("data=").
package app.proto;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Written in the protobuf wire format. Fields: 1 packageName, 2 language, 3 osVersion,
 * 4 screenWidthDp, 5 screenHeightDp, 6 densityDpi, 7 adId, 8 source (AdPlacementType value),
 * 9 analytics. Empty strings and zero numbers are left out.
 */
public final class Request {
    public String packageName = "";
    public String language = "";
    public int osVersion;
    public int screenWidthDp;
    public int screenHeightDp;
    public int densityDpi;
    public int adId;
    public int source;
    public String analytics = "";

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            writeString(out, 1, packageName);
            writeString(out, 2, language);
            writeInt(out, 3, osVersion);
            writeInt(out, 4, screenWidthDp);
            writeInt(out, 5, screenHeightDp);
            writeInt(out, 6, densityDpi);
            writeInt(out, 7, adId);
            writeInt(out, 8, source);
            writeString(out, 9, analytics);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        if (value != null && !value.isEmpty()) {
            out.writeString(field, value);
        }
    }

    private static void writeInt(CodedOutputStream out, int field, int value) throws IOException {
        if (value != 0) {
            out.writeInt32(field, value);
        }
    }
}
