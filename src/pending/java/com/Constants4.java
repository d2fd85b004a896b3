/*
 * Holds one shared SdkInfo, built once at class load with the argument 0.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Constants4 {
    @NotNull
    public static final SdkInfo defaults;

    static {
        SdkInfo sdkInfo = new SdkInfo(0);
        defaults = sdkInfo;
    }
}
