/*
 * Keeps an image vector cache consistent with the device configuration and with memory pressure.
 * On a configuration change it works out which settings differ, evicts entries that are already
 * collected or depend on those settings, then stores the new configuration. Low-memory and trim
 * callbacks empty the whole cache.
 */
package com;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ComponentCallbacksImpl implements ComponentCallbacks2 {
    public final Configuration configuration;
    public final ImageVectorCache cache;

    public ComponentCallbacksImpl(Configuration configuration, ImageVectorCache imageVectorCache) {
        this.configuration = configuration;
        this.cache = imageVectorCache;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        // updateFrom returns a bit mask of the settings that changed; for example, a rotation sets
        // only the orientation bit.
        int updateFrom = this.configuration.updateFrom(configuration);
        Iterator<Map.Entry<ImageVectorCache.ImageVectorKey, WeakReference<ImageVectorCache.ImageVectorEntry>>> it = this.cache.cache.entrySet().iterator();
        while (it.hasNext()) {
            WeakReference<ImageVectorCache.ImageVectorEntry> value = it.next().getValue();
            ImageVectorCache.ImageVectorEntry imageVectorEntry = value.get();
            if (imageVectorEntry == null || Configuration.needNewResources(updateFrom, imageVectorEntry.configFlags)) {
                // Removes through the iterator so the map is not modified behind the loop.
                it.remove();
            }
        }
        this.configuration.setTo(configuration);
    }

    @Override // android.content.ComponentCallbacks
    @DeprecatedApi
    public final void onLowMemory() {
        this.cache.cache.clear();
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        // The trim level is ignored, so every level clears the cache.
        this.cache.cache.clear();
    }
}
