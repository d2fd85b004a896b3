/*
 * Rates the device by the usable space on external storage, measured in gigabytes, with a fixed
 * priority and weight.
 */
package com;

import android.os.Environment;

import com.blinkit.droiddex.constants.PerformanceLevel;

import org.jetbrains.annotations.NotNull;

public final class StoragePerformanceEvaluator extends PerformanceEvaluator {
    @Override // com.PerformanceEvaluator
    public final int getPriority() {
        return 2;
    }

    @Override // com.PerformanceEvaluator
    public final float getWeight() {
        return 600.0f;
    }

    @Override // com.PerformanceEvaluator
    @NotNull
    public final PerformanceLevel evaluate() {
        float f;
        try {
            // Dividing bytes by 1048576 gives mebibytes, and the further division by 1024 gives
            // gibibytes.
            f = (Environment.getExternalStorageDirectory().getUsableSpace() * 1.0f) / 1048576;
            f /= 1024;
        } catch (SecurityException e) {
            getLogger().getClass();
            ErrorLogger.log(e);
            // A refused storage query counts as zero space, which rates as UNKNOWN.
            f = 0.0f;
        }
        log("TOTAL STORAGE LEFT: " + f + " GB");
        // Example: 10 GB is not above 16 but is above 8, giving HIGH; exactly 4 GB gives LOW,
        // since each check is strict.
        return f > 16.0f ? PerformanceLevel.EXCELLENT : f > 8.0f ? PerformanceLevel.HIGH : f > 4.0f ? PerformanceLevel.AVERAGE : f > 0.0f ? PerformanceLevel.LOW : PerformanceLevel.UNKNOWN;
    }
}
