/*
 * Wraps one camera2 StreamConfigurationMap in a final field so it can be passed around as a single
 * object.
 */
package com;

import android.hardware.camera2.params.StreamConfigurationMap;

import androidx.annotation.NonNull;

public class CameraConfig {
    public final StreamConfigurationMap configMap;

    public CameraConfig(@NonNull StreamConfigurationMap streamConfigurationMap) {
        this.configMap = streamConfigurationMap;
    }
}
