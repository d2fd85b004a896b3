/*
 * Reports whether a camera lists the given capability constant among its
 * REQUEST_AVAILABLE_CAPABILITIES.
 */
package com;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;

public final class CapabilitySupport {

    public static boolean supportsCapability(@NonNull CharacteristicsSource cameraInfo, int capability) {
        int[] capabilities = cameraInfo.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        // A null capability array is treated as "not supported".
        if (capabilities != null) {
            for (int c : capabilities) {
                if (c == capability) {
                    return true;
                }
            }
        }
        return false;
    }
}
