/* Part of the Cronet stand-in (Cronet's API is not served): a provider as the engine builder lists it. */
package unnamed;

import org.chromium.net.CronetProvider;

public final class ProviderEntry {
    public final CronetProvider provider;

    public ProviderEntry(CronetProvider provider) {
        this.provider = provider;
    }
}
