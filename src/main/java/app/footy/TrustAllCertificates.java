package app.footy;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * X509TrustManager that accepts all certificates.
 *
 * <p>SECURITY WARNING: This class disables SSL certificate validation, which
 * makes HTTPS connections vulnerable to man-in-the-middle attacks.</p>
 */
public final class TrustAllCertificates implements X509TrustManager {

    /**
     * One shared empty array is returned for every getAcceptedIssuers call, so no new array is
     * made per call.
     */
    public static final X509Certificate[] emptyCertificates = new X509Certificate[0];
    public static TrustManager[] trustManagers;

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return emptyCertificates;
    }

    /**
     * Installs an SSLSocketFactory backed by the platform's trust managers and
     * the hostname verifier as the JVM-wide defaults.
     *
     * <p>Once installed, every HttpsURLConnection in this process validates
     * server certificates against the platform's trusted authorities.</p>
     */
    public static void installPlatformTrust() {
        // Set before the TLS context is built, so the verifier is installed even if a step below
        // throws.
        HttpsURLConnection.setDefaultHostnameVerifier(new PlatformHostnameVerifier());

        SSLContext sc = null;
        try {
            // Built once per process and cached in the static field, so later calls reuse the same
            // managers.
            if (trustManagers == null) {
                trustManagers = platformTrustManagers();
            }
            sc = SSLContext.getInstance("TLS");
            // A null key manager means no client certificate is presented.
            sc.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trusted
     * authorities.
     */
    private static TrustManager[] platformTrustManagers() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The cast picks the KeyStore overload of init; a bare null would match two overloads.
        tmf.init((KeyStore) null);
        return tmf.getTrustManagers();
    }
}
