// Small replacement for the ksoap2 library, written for this app: only what app.ads.TaskHolder uses.
package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** A SOAP envelope: writes the request from bodyOut and reads the reply into bodyIn. */
public class SoapSerializationEnvelope {
    public static final int VER12 = 120;
    private static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

    /** 110 for SOAP 1.1, 120 for SOAP 1.2. */
    public final int version;
    /** True: parameters go in the method's default namespace (.NET style). */
    public boolean dotNet;
    public Object bodyIn;
    SoapObject bodyOut;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The request document for bodyOut. */
    public String toXml() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"").append(version == VER12 ? ENV12 : ENV11).append("\"><soap:Body>");
        String tag = dotNet ? bodyOut.name : "n0:" + bodyOut.name;
        sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(bodyOut.namespace)).append("\">");
        for (int i = 0; i < bodyOut.names.size(); i++) {
            Object value = bodyOut.values.get(i);
            String name = bodyOut.names.get(i);
            sb.append('<').append(name).append('>').append(escape(value == null ? "" : value.toString()))
                    .append("</").append(name).append('>');
        }
        return sb.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
    }

    /** Reads a reply: bodyIn becomes the first element inside Body. A Fault throws IOException. */
    public void parse(InputStream in) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
                    parser.nextTag();
                    if ("Fault".equals(parser.getName())) {
                        throw new IOException("SOAP Fault: " + faultText(parser));
                    }
                    bodyIn = read(parser);
                    return;
                }
            }
            throw new IOException("no SOAP Body in the reply");
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    /** Reads the element the parser is on, up to its end tag. */
    private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                object.add(parser.getName(), read(parser));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        boolean textOnly = object.getPropertyCount() == 0 && !text.toString().trim().isEmpty();
        return textOnly ? text.toString() : object;
    }

    /** All text inside the Fault element, trimmed and joined. */
    private static String faultText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        for (int depth = 1; depth > 0; ) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.TEXT && !parser.getText().trim().isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(parser.getText().trim());
            }
        }
        return sb.toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
