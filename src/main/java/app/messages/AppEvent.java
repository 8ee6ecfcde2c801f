// Stand-in written for this app's ad component: an analytics event (name, type, time) sent to the ad server.
// A plain class written by hand; its bytes use fields name 1 (bit 1), type 2 (bit 2), timestamp 3 (bit 4).
package app.messages;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class AppEvent {
    public static final AppEvent DEFAULT_INSTANCE = new AppEvent();
    public int bitField;
    public String name = "";
    public int type;
    public long timestamp;

    public AppEventBuilder toBuilder() {
        return new AppEventBuilder(this);
    }

    AppEvent copy() {
        AppEvent event = new AppEvent();
        event.bitField = bitField;
        event.name = name;
        event.type = type;
        event.timestamp = timestamp;
        return event;
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            if ((bitField & 1) != 0) {
                out.writeString(1, name);
            }
            if ((bitField & 2) != 0) {
                out.writeInt32(2, type);
            }
            if ((bitField & 4) != 0) {
                out.writeInt64(3, timestamp);
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
