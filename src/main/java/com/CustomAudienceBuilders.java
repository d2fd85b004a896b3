/*
 * Returns a new, unconfigured CustomAudience.Builder from the Android ad services API on each
 * call.
 */
package com;

import android.adservices.customaudience.CustomAudience;

public final class CustomAudienceBuilders {

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }
}
