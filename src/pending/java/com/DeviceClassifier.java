/*
 * Rates the device as a PerformanceLevel from its SoC model, CPU core count, average maximum core
 * frequency, total RAM, Android version, media performance class and a capacity reading. On API 31
 * and above, a SoC hash found in the built-in list returns LOW at once. Otherwise each reading is
 * gathered and logged, then tested against thresholds: EXCELLENT first, then the minimum for
 * AVERAGE, then HIGH. CPU and media data sit behind lazy holders, so they are built when
 * computePerformanceLevel first reads them.
 */
package com;

import android.os.Build;

import com.blinkit.droiddex.constants.PerformanceLevel;

import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class DeviceClassifier extends PerformanceEvaluator {

    @NotNull
    public final ContextHolder context;

    @NotNull
    public final ModuleRegistry cpuInfo;

    @NotNull
    public final ModuleRegistry mediaPerformance;

    // Hash codes of upper-cased SoC model names that are treated as low-end
    @NotNull
    public final int[] lowSocModels;

    public DeviceClassifier(@NotNull ContextHolder context) {
        this.context = context;
        // Both holders are lazy, so no CPU or media probing happens when the object is
        // constructed.
        this.cpuInfo = LazyFactory.createLazy(new SwitchingSupplier(2, this));
        this.mediaPerformance = LazyFactory.createLazy(new SwitchingInitializer(2, this));
        this.lowSocModels = new int[]{
                -1775228513,
                802464304,
                802464333,
                802464302,
                2067362118,
                2067362060,
                2067362084,
                2067362241,
                2067362117,
                2067361998,
                -1853602818
        };
    }

    /**
     * The refresh rate and the priority are fixed values and do not depend on any device reading.
     */
    @Override
    public final float getRefreshRate() {
        return 60.0f;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    @NotNull
    public final PerformanceLevel computePerformanceLevel() {
        if (Build.VERSION.SDK_INT >= 31) {
            // Only the String hash of the upper-cased model is compared, so a name that differs
            // only in letter case still matches.
            int hashCode = Build.SOC_MODEL.toUpperCase(Locale.getDefault()).hashCode();
            int[] lowModels = this.lowSocModels;
            int length = lowModels.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (lowModels[i] != hashCode) {
                    i++;
                } else {
                    String message = SessionCallbacks.concatWithInt(hashCode, "SOC MODEL: ", " IN LIST OF LOW SOC MODELS");
                    PerformanceLogger socLogger = getLogger();
                    PerformanceLogger.getDefault().log(socLogger.formatMessage(message));
                    return PerformanceLevel.LOW;
                }
            }
        }
        int coreCount = ((Number) ((CpuInfo) this.cpuInfo.getValue()).coreCount.getValue()).intValue();
        getLogger().log("CORE COUNT: " + coreCount);
        CpuInfo info = (CpuInfo) this.cpuInfo.getValue();
        int maxFrequency;
        ArrayList<CpuInfo.CpuCore> cores = info.cores;
        ArrayList<Long> frequencies = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cores, 10));
        for (CpuInfo.CpuCore core : cores) {
            Long frequency = Long.valueOf(core.maxFrequency);
            // A zero or negative stored frequency counts as unknown. The value is then read from
            // the core's cpuinfo_max_freq file and written back to the core, so later calls skip
            // the file.
            Long known = frequency.longValue() > 0 ? frequency : null;
            if (known != null) {
                frequency = known;
            } else {
                frequency = Long.valueOf(CpuInfo.CpuCore.readLongFromFile("/sys/devices/system/cpu/cpu" + core.index + "/cpufreq/cpuinfo_max_freq"));
                core.maxFrequency = frequency.longValue();
            }
            frequencies.add(frequency);
        }
        Double averageFrequency;
        if (frequencies.isEmpty()) {
            averageFrequency = null;
        } else {
            double sum = 0.0;
            for (Long frequency : frequencies) {
                sum += frequency.doubleValue();
            }
            // Rounds the mean up; for example, 1800000 and 2400000 average to 2100000.0.
            averageFrequency = Double.valueOf(Math.ceil(sum / frequencies.size()));
        }
        if (averageFrequency != null) {
            long average = (long) averageFrequency.doubleValue();
            Long positive = average > 0 ? average : null;
            if (positive != null) {
                // Readings are divided by 1000 and logged as MHz; 2100000 becomes 2100.
                maxFrequency = (int) (positive.longValue() / 1000);
            } else {
                // With no cores, or a non-positive average, the frequency is set to
                // Integer.MAX_VALUE, so every later frequency test passes.
                maxFrequency = Integer.MAX_VALUE;
            }
        } else {
            maxFrequency = Integer.MAX_VALUE;
        }
        info.logger.log("MAX CPU FREQUENCY: " + maxFrequency + " MHz");
        PerformanceLogger ramLogger = getLogger();
        // Converts bytes to GB; 4294967296 bytes gives 4.0.
        float totalRamGb = ((DeviceResources.getMemoryInfo(this.context, ramLogger).totalMem * 1.0f) / 1048576) / 1024;
        ramLogger.log("TOTAL RAM: " + totalRamGb + " GB");
        int sdkInt = Build.VERSION.SDK_INT;
        logMessage("ANDROID VERSION: " + sdkInt);
        int mediaPerformanceClass = ((Number) ((MediaPerformanceInfo) this.mediaPerformance.getValue()).performanceClass.getValue()).intValue();
        logMessage("MEDIA PERFORMANCE CLASS: " + mediaPerformanceClass);
        float capacity = DeviceResources.readDeviceCapacity(getLogger());
        // A media performance class of 33 or more, or at least 12 GB of RAM, yields EXCELLENT
        // without any other test.
        if (mediaPerformanceClass < 33 && !(totalRamGb >= 12.0f)) {
            // AVERAGE or better needs more than 2 cores, capacity above 100 and more than 2 GB of
            // RAM. With 4 or fewer cores it also needs more than 1250 MHz, plus one of: above 1300
            // MHz, capacity above 128, or an SDK above 24. For example, 4 cores at 1280 MHz with
            // capacity 120 on SDK 24 is LOW.
            if (coreCount > 2 && !(capacity <= 100.0f) && (coreCount > 4 || maxFrequency > 1250)
                    && (coreCount > 4 || maxFrequency > 1300 || !(capacity <= 128.0f) || sdkInt > 24)
                    && !(totalRamGb <= 2.0f)) {
                // HIGH needs all four: at least 8 cores, capacity above 160, more than 2055 MHz
                // and more than 6 GB of RAM.
                if (coreCount >= 8 && !(capacity <= 160.0f) && maxFrequency > 2055 && !(totalRamGb <= 6.0f)) {
                    return PerformanceLevel.HIGH;
                }
                return PerformanceLevel.AVERAGE;
            }
            return PerformanceLevel.LOW;
        }
        return PerformanceLevel.EXCELLENT;
    }
}
