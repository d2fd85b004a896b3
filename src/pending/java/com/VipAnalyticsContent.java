/*
 * Redraws the VIP analytics scaffold on recomposition: the constructor captures the banner config,
 * the adapter and the caller's changed flags, and each invoke passes them back to ProgressScaffold
 * with the composer it receives. The second argument is cast to Integer and checked for null, but
 * its value is otherwise unused.
 */
package com;

import com.dorledor.feature.vipAnalytics.VipAnalyticsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes ProgressScaffold with the captured arguments.
 */
public final class VipAnalyticsContent implements Function2 {
    public final VipAnalyticsState.VipBannerConfig viewModel;
    public final VipAnalyticsScreens.FunctionAdapter analyticsType;
    /**
     * Changed flags from the original call; invoke reuses these rather than the integer it is
     * given.
     */
    public final int flags;

    public VipAnalyticsContent(VipAnalyticsState.VipBannerConfig vipBannerConfig, VipAnalyticsScreens.FunctionAdapter functionAdapter, int i) {
        this.viewModel = vipBannerConfig;
        this.analyticsType = functionAdapter;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in bit 1 forces the updated flags to request recomposition of the captured call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        VipAnalyticsScreens.FunctionAdapter functionAdapter = this.analyticsType;
        VipAnalyticsScreens.ProgressScaffold(this.viewModel, functionAdapter, composer, changed);
        return Unit.INSTANCE;
    }
}
