/*
 * Marker interface whose nested SentinelImpl has no members and one shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Sentinel {
    public final class SentinelImpl implements Sentinel {

        @NotNull
        public static final SentinelImpl INSTANCE = new SentinelImpl();
    }
}
