/*
 * Exposes the platform SDK version through a shared singleton and queries PlatformInfo on every
 * getVersion call.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SdkVersionHolder {
    @NotNull
    public static final SdkVersionHolder INSTANCE;

    static {
        SdkVersionHolder sdkVersionHolder = new SdkVersionHolder();
        INSTANCE = sdkVersionHolder;
    }

    public final int getVersion() {
        return PlatformInfo.sdkVersion();
    }
}
