/*
 * Checks a server certificate chain for a hostname through X509TrustManagerExtensions and returns
 * the chain the extensions produce. A CertificateException is turned into an
 * SSLPeerUnverifiedException carrying the same message and cause, and any throwable then leaves
 * through rethrow unchanged. Two wrappers are equal when they hold the same trust manager
 * instance, and hashCode uses that instance's identity hash to match.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerWrapper extends ChainCleaner {

    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public TrustManagerWrapper(X509TrustManager trustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        this.trustManager = trustManager;
        this.extensions = x509TrustManagerExtensions;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof TrustManagerWrapper) && ((TrustManagerWrapper) obj).trustManager == this.trustManager;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public final List checkTrustedChain(String hostname, List chain) {
        try {
            // The list must hold only X509Certificate objects, or toArray throws
            // ArrayStoreException.
            X509Certificate[] certificates = (X509Certificate[]) ((Collection) chain).toArray(new X509Certificate[0]);
            try {
                // The auth type passed is fixed at "RSA".
                return this.extensions.checkServerTrusted(certificates, "RSA", hostname);
            } catch (CertificateException e) {
                SSLPeerUnverifiedException unverifiedException = new SSLPeerUnverifiedException(e.getMessage());
                unverifiedException.initCause(e);
                throw unverifiedException;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
