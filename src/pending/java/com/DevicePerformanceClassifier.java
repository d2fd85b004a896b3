/*
 * Rates the device as LOW, AVERAGE, HIGH or EXCELLENT from memory readings: the system low-memory
 * flag, available RAM, the maximum heap and the heap in use. Thresholds are checked from the
 * lowest level up, so the first one met decides the result.
 */
package com;

import android.app.ActivityManager;

import com.blinkit.droiddex.constants.PerformanceLevel;

import org.jetbrains.annotations.NotNull;

public final class DevicePerformanceClassifier extends PerformanceEvaluator {

    @NotNull
    public final ContextProvider context;

    public DevicePerformanceClassifier(@NotNull ContextProvider context) {
        this.context = context;
    }

    @Override
    public final float getRefreshRate() {
        return 10.0f;
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    @NotNull
    public final PerformanceLevel computePerformanceLevel() {
        PerformanceLogger logger = getLogger();
        ContextProvider context = this.context;
        ActivityManager.MemoryInfo memoryInfo = MemoryStats.getMemoryInfo(context, logger);
        PerformanceLevel configLevel = PerformanceLevel.LOW;
        // A system low-memory flag returns LOW before any heap figure is read.
        if (memoryInfo.lowMemory) {
            PerformanceLogger logger2 = getLogger();
            PerformanceLogger.root().log(logger2.format("DEVICE HAS LOW MEMORY"));
            return configLevel;
        }
        PerformanceLogger logger3 = getLogger();
        ActivityManager.MemoryInfo memoryInfo2 = MemoryStats.getMemoryInfo(context, logger3);
        // availMem is in bytes; 3221225472 bytes is 3072 MB, or 3.0 GB.
        float availableMemoryMb = (memoryInfo2.availMem * 1.0f) / 1048576.0f;
        float availableMemoryGb = availableMemoryMb / 1024.0f;
        logger3.log("AVAILABLE RAM: " + availableMemoryGb + " GB");
        float largeMemoryClassMb = MemoryStats.getMaxHeapMb(getLogger());
        PerformanceLogger logger4 = getLogger();
        // Same source as largeMemoryClassMb, so both checks use the maximum heap size.
        float maxHeapSize = MemoryStats.getMaxHeapMb(logger4);
        float usedHeap = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) * 1.0f;
        float usedHeapMb = usedHeap / 1048576.0f;
        logger4.log("APPROXIMATE HEAP USED: " + usedHeapMb + " MB");
        // For example, a 512 MB heap with 200 MB in use leaves an estimate of 312 MB.
        float freeHeapEstimate = maxHeapSize - usedHeapMb;
        logger4.log("APPROXIMATE HEAP REMAINING: " + freeHeapEstimate + " MB");
        if (freeHeapEstimate <= 64.0f || largeMemoryClassMb < 128.0f) {
            return configLevel;
        }
        if (freeHeapEstimate <= 128.0f || largeMemoryClassMb < 256.0f || availableMemoryGb <= 2.0f) {
            return PerformanceLevel.AVERAGE;
        }
        // With 312 MB free, a 512 MB max and 2.5 GB available, the earlier checks fail and this
        // returns HIGH because RAM is at most 3 GB.
        if (freeHeapEstimate <= 256.0f || availableMemoryGb <= 3.0f) {
            return PerformanceLevel.HIGH;
        }
        return PerformanceLevel.EXCELLENT;
    }
}
