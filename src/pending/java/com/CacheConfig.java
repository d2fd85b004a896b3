/*
 * Holds process-wide cache settings in a single shared instance built at class load: a cache
 * created with a size argument of 50 and a default config value. The fallback value is the same
 * object as the default, not a separate copy.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CacheConfig {

    @NotNull
    public static final SingletonHolder sharedInstance = new SingletonHolder(new CacheConfig());

    @NotNull
    public final SizedCache cache;

    @NotNull
    public final ConfigValue defaultValue;

    @NotNull
    public final ConfigValue fallbackValue;

    public static final class SingletonHolder extends InstanceHolder<CacheConfig> {
        public SingletonHolder(Object cacheConfig) {
            super(cacheConfig);
        }
    }

    public CacheConfig() {
        this.cache = SizedCaches.create(50);
        this.defaultValue = ConfigValue.DEFAULT;
        this.fallbackValue = this.defaultValue;
    }
}
