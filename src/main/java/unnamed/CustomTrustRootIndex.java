/*
 * Finds the trusted root certificate for a given certificate by reflectively calling a lookup
 * method on an X509TrustManager, serving as OkHttp's trust-root index. The trust manager and the
 * method object are supplied together at construction. findByIssuerAndSignature invokes that
 * method on the manager and unwraps the returned TrustAnchor. Equality and hashing use both
 * fields, so two indexes match only when they wrap equal managers and equal methods.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements okhttp3.internal.tls.TrustRootIndex {
    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        try {
            // The reflected method must accept one X509Certificate and return a TrustAnchor, or
            // the cast below fails.
            Object invoke = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, cert);
            // A null result throws a NullPointerException, which is not caught
            // here.
            return ((TrustAnchor) invoke).getTrustedCert();
        } catch (IllegalAccessException e) {
            // An access failure is passed to ErrorReporter.fail, and null is returned if that call
            // comes back.
            ErrorReporter.fail("unable to get issues and signature", e);
            return null;
        } catch (InvocationTargetException unused) {
            // An exception thrown inside the invoked method is treated as no match.
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomTrustRootIndex)) {
            return false;
        }
        CustomTrustRootIndex customTrustRootIndex = (CustomTrustRootIndex) obj;
        return this.trustManager.equals(customTrustRootIndex.trustManager) && this.findByIssuerAndSignatureMethod.equals(customTrustRootIndex.findByIssuerAndSignatureMethod);
    }

    @Override
    public final int hashCode() {
        // The trust manager's hash times 31, plus the method's hash, uses the same two fields as
        // equals.
        return this.findByIssuerAndSignatureMethod.hashCode() + (this.trustManager.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ")";
    }
}
