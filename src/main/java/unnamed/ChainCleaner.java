/*
 * One abstract operation over raw, untyped lists; each subclass supplies the whole check and its
 * result.
 */
package unnamed;

import java.util.List;

/** Checks a server's certificate chain for a host and returns the trusted chain (TrustManagerWrapper). Not in the first commit. */
public abstract class ChainCleaner {
    public abstract List checkTrustedChain(String hostname, List chain);
}
