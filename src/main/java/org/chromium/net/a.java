/*
 * Orders ProviderEntry objects for sorting by their provider's name and version, comparing names
 * against one fixed provider name.
 */
package org.chromium.net;

import java.util.Comparator;

import unnamed.ProviderEntry;

public final class a implements Comparator {
    // The fallback provider sorts last; the others by descending version.
    @Override
    public final int compare(Object first, Object second) {
        ProviderEntry firstEntry = (ProviderEntry) first;
        ProviderEntry secondEntry = (ProviderEntry) second;
        // The name checks run before any version comparison, so the fixed name wins whatever the
        // versions are.
        if ("Fallback-Cronet-Provider".equals(firstEntry.provider.getName())) {
            return 1;
        }
        if ("Fallback-Cronet-Provider".equals(secondEntry.provider.getName())) {
            return -1;
        }
        // Negating compareVersions reverses its order, so higher versions come first.
        return -CronetEngine.Builder.compareVersions(firstEntry.provider.getVersion(), secondEntry.provider.getVersion());
    }
}
