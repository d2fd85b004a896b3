/*
 * Fills a ComposerScope with list items when invoked: a header and a toggle every time, and a
 * feedback item under a condition. The toggle content receives visibleState, and invoke reads that
 * same state to decide on the feedback item.
 */
package com;

import com.dorledor.feature.vipAnalytics.FunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VipSectionBuilder implements Function1 {
    public final VipContent.VipBannerConfig config;
    public final VipContent.VipBannerConfig.VipBannerItem itemState;
    public final Navigator navigator;
    public final FunctionAdapter vipBanner;
    /**
     * Forces the feedback item in even when visibleState holds true.
     */
    public final boolean visible;
    public final androidx.compose.runtime.MutableState visibleState;

    public VipSectionBuilder(androidx.compose.runtime.MutableState mutableStateHolder, boolean z, VipContent.VipBannerConfig vipBannerConfig, Navigator navigator, FunctionAdapter functionAdapter, VipContent.VipBannerConfig.VipBannerItem vipBannerItem) {
        this.visibleState = mutableStateHolder;
        this.visible = z;
        this.config = vipBannerConfig;
        this.navigator = navigator;
        this.vipBanner = functionAdapter;
        this.itemState = vipBannerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposerScope composerScope = (ComposerScope) obj;
        ComposerScope.item(composerScope, null, null, new ComposableLambdaHolder(true, 1114530279, new VipHeaderContent(this.config, this.navigator, this.vipBanner)), 3);
        ComposerScope.item(composerScope, null, null, new ComposableLambdaHolder(true, -1811054882, new VipToggleContent(this.itemState, this.visibleState)), 3);
        // The feedback item is left out only when visibleState holds true and visible is false;
        // for example, state false with visible false still adds it.
        if (!((Boolean) this.visibleState.getValue()).booleanValue() || this.visible) {
            ComposerScope.item(composerScope, null, null, new ComposableLambdaHolder(true, -563715582, new FeedbackContent2(this.navigator, this.vipBanner)), 3);
        }
        return Unit.INSTANCE;
    }
}
