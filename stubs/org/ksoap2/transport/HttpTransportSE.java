// Small replacement for the ksoap2 library, written for this app: only what app.ads.TaskHolder uses.
//
// URL override: when the system property "soap.url" is set, its value replaces the whole URL
// given to the constructor (e.g. -Dsoap.url=http://127.0.0.1:8080/units.asmx, the address of
// app.stubs.SoapDataServer). Unset, the constructor's URL is used.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/** Posts a SOAP envelope over HTTP(S) and parses the reply into the envelope's bodyIn. */
public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Throws IOException on a connection error, an HTTP status other than 200 or a SOAP Fault. */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        String target = System.getProperty("soap.url", url);
        byte[] body = envelope.toXml().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            if (envelope.version == SoapSerializationEnvelope.VER12) {
                connection.setRequestProperty("Content-Type",
                        "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
            } else {
                connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
                connection.setRequestProperty("SOAPAction", soapAction);
            }
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new IOException("HTTP " + status + " from " + target);
            }
            try (InputStream in = connection.getInputStream()) {
                envelope.parse(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
