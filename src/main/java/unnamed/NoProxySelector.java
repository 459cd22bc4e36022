/*
 * Proxy selector that sends every connection direct, shared through the INSTANCE singleton.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE;

    /**
     * Failures are ignored, since no proxy is ever offered that could be marked as bad.
     */
    @Override
    public void connectFailed(final URI uri, final SocketAddress socketAddress, final IOException ex) {
    }

    @Override
    public List select(final URI uri) {
        // A non-null URI always gets a one-element list holding Proxy.NO_PROXY. A null URI is
        // reported through ErrorHelper.throwIllegalArgument.
        if (uri != null) {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        ErrorHelper.throwIllegalArgument("uri must not be null");
        return null;
    }

    static {
        INSTANCE = new NoProxySelector();
    }
}
