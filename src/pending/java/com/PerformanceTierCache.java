/*
 * Creates and caches one PerformanceEvaluator per performance class code, 0 to 4. The constructor
 * fills the cache for all five codes through getTier, so later calls return the cached instances.
 * On first creation getTier wraps the evaluator in a SwitchingLambda, runs it once, and launches a
 * TierRefreshBlock in the process lifecycle scope with the evaluator's score.
 */
package com;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blinkit.droiddex.constants.PerformanceClass;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class PerformanceTierCache {
    @NotNull
    public final DeviceInfoProvider infoProvider;
    @NotNull
    public final LinkedHashMap tiers;

    public PerformanceTierCache(@NotNull DeviceInfoProvider infoProvider) {
        this.infoProvider = infoProvider;
        this.tiers = new LinkedHashMap<>();
        PerformanceClass.Companion.getClass();
        Iterator it = Arrays.asList(new Integer[]{0, 1, 2, 3, 4}).iterator();
        while (it.hasNext()) {
            getTier(((Number) it.next()).intValue());
        }
    }

    /**
     * Codes map to CPU 0, memory 1, storage 2, network 3 and battery 4; any other code throws
     * IllegalArgumentException.
     */
    public final PerformanceEvaluator getTier(int i) {
        Integer valueOf = Integer.valueOf(i);
        LinkedHashMap linkedHashMap = this.tiers;
        Object obj = linkedHashMap.get(valueOf);
        if (obj == null) {
            DeviceInfoProvider provider = this.infoProvider;
            PerformanceEvaluator tier;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                throw new IllegalArgumentException(Strings.concat(i, "NO SUCH PERFORMANCE CLASS EXISTS: "));
                            }
                            tier = new BatteryPerformanceEvaluator(provider);
                        } else {
                            tier = new NetworkPerformanceEvaluator(provider);
                        }
                    } else {
                        tier = new StoragePerformanceEvaluator();
                    }
                } else {
                    tier = new MemoryPerformanceEvaluator(provider);
                }
            } else {
                tier = new CpuPerformanceEvaluator(provider);
            }
            SwitchingLambda tierLoader = new SwitchingLambda(6, tier);
            // Read before tierLoader first runs, and this value is what TierRefreshBlock receives
            // as its starting score.
            float initialScore = tier.score();
            ProcessLifecycleOwner lifecycleOwner = ProcessLifecycleOwner.i_3;
            tierLoader.invoke();
            CoroutineBuilder.launch(ViewUtils.lifecycleScope(lifecycleOwner), null, new TierRefreshBlock(lifecycleOwner, initialScore, tierLoader, null), 3);
            // Cached under its class code, so each class gets one evaluator for the life of this
            // cache.
            linkedHashMap.put(valueOf, tier);
            obj = tier;
        }
        return (PerformanceEvaluator) obj;
    }
}
