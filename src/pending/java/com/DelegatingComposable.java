/*
 * Adapts four composable calls to the two-argument Function2 shape, and variant picks which one
 * runs. The three stored objects are cast to that call's first three parameters, and the Composer
 * comes from the first invoke argument. Each branch checks that the second argument is an Integer,
 * then discards it and passes updateChangedFlags(1) as the changed mask.
 */
package com;

import com.dorledor.feature.ideas.list.IdeaListDestinationKt;
import com.dorledor.feature.vipAnalytics.VipAnalyticsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public DelegatingComposable(Object first, Object second, Object third, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 shows the account list, 1 a progress indicator, 2 the idea-list search
        // content, and any other value the VIP analytics progress content.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // A stored object of the wrong type throws ClassCastException here. The callee
                // always gets updateChangedFlags(1) and never the integer it was given.
                AccountSwitchBottomSheet.showAccountList((AccountListState) this.first, (String) this.second, (Function1) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ProgressIndicators.Progress((androidx.compose.ui.Modifier) this.first, (ProgressStyle) this.second, (Function0) this.third, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                IdeaListDestinationKt.SearchEmptyOrResults((SearchState) this.first, (IdeaListContentState.InsightsHeader) this.second, (EventHandler2) this.third, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                VipAnalyticsScreens.ProgressContent((VipAnalyticsState.VipBannerConfig) this.first, (Navigator) this.second, (VipAnalyticsScreens.FunctionAdapter) this.third, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
