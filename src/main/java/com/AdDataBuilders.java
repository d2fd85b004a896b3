/*
 * Hands out a new Android ad services AdData.Builder on each call.
 */
package com;

import android.adservices.common.AdData;

public final class AdDataBuilders {
    public static AdData.Builder newBuilder() {
        return new AdData.Builder();
    }
}
