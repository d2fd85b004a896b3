/*
 * Declares a factory for image loaders and a Builder that gathers loader settings from an
 * application context. The builder starts with default request options, no memory cache or cache
 * policy, and a network policy with all three flags on. It picks the share of memory for caching
 * by checking whether the device is a low-RAM one.
 */
package com;

import android.app.ActivityManager;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ImageLoaderFactory {
    @NotNull
    ImageLoader newImageLoader(@NotNull ImageContext context);

    public final class Builder {
        @NotNull
        public final Context context;
        public MemoryCache memoryCache;
        public CachePolicy memoryCachePolicy;
        @NotNull
        public ImageLoaderWithService networkPolicy;
        @NotNull
        public RequestOptions requestOptions;
        public final double memoryFraction;
        public final boolean allowHardware;
        public final boolean respectCacheHeaders;

        public Builder(@NotNull Context context) {
            // Keeps the application context rather than the one passed in, so the builder does not
            // hold the caller's possibly shorter-lived context.
            this.context = context.getApplicationContext();
            this.requestOptions = RequestOptions.DEFAULT;
            this.memoryCachePolicy = null;
            this.memoryCache = null;
            this.networkPolicy = new ImageLoaderWithService(true, true, true);
            double memoryFraction = 0.2;
            // Any failure in the lookup, including a missing service, leaves the fraction at 0.2.
            try {
                Object systemService = this.context.getSystemService(ActivityManager.class);
                if (systemService == null) {
                    throw new IllegalStateException(("System service of type " + String.valueOf(ActivityManager.class) + " was not found.").toString());
                }
                if (((ActivityManager) systemService).isLowRamDevice()) {
                    // Low-RAM devices get 0.15, which is three quarters of the 0.2 default.
                    memoryFraction = 0.15;
                }
            } catch (Exception e) {
                // keep the default fraction
            }
            this.memoryFraction = memoryFraction;
            this.allowHardware = true;
            this.respectCacheHeaders = true;
        }
    }
}
