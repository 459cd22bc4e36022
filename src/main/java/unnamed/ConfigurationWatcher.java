/*
 * Keeps a resource cache in step with the device configuration. On each configuration change it
 * removes cached entries whose configuration flags are affected by the change, along with entries
 * whose weakly held resource is gone. On low-memory and trim callbacks it empties the whole cache.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ConfigurationWatcher implements ComponentCallbacks2 {
    public final Configuration lastConfiguration;
    public final CacheStore resourceCache;

    public ConfigurationWatcher(Configuration lastConfig, CacheStore resourceCache) {
        this.lastConfiguration = lastConfig;
        this.resourceCache = resourceCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // updateFrom returns the bit mask of fields that differ, and needNewResources tests that
        // mask against each entry's own flags.
        int configChange = this.lastConfiguration.updateFrom(configuration);
        Iterator iterator = this.resourceCache.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CachedResource strongResource = (CachedResource) ((WeakReference) entry.getValue()).get();
            // Entries whose weak referent has already been collected are removed as well, so the
            // map does not keep dead references.
            if (strongResource == null || Configuration.needNewResources(configChange, strongResource.configFlags)) {
                iterator.remove();
            }
        }
        // setTo makes the stored configuration an exact copy, so the next change is diffed against
        // the full current state.
        this.lastConfiguration.setTo(configuration);
    }

    @Override
    public final void onLowMemory() {
        this.resourceCache.entries.clear();
    }

    @Override
    public final void onTrimMemory(int i) {
        // The cache is cleared at every trim level, not only the severe ones.
        this.resourceCache.entries.clear();
    }
}
