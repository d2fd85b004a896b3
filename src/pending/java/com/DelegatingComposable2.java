/*
 * Holds two call arguments and one shared event handler, then reruns one of two composables with
 * them when called as a two-argument function. The changed argument to the constructor is not
 * stored; each branch passes its own constant flags instead. invoke casts the two stored objects
 * to the chosen branch's types, and a mismatch with caseIndex throws ClassCastException.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dorledor.feature.vipAnalytics.VipAnalyticsScreens;

/**
 * caseIndex picks the composable: 0 is the saved instruments panel, any other value is the VIP
 * progress section.
 */
public final class DelegatingComposable2 implements Function2 {
    public final int caseIndex;
    public final Object addReplaceTransformation;
    public final Object usePreferredBounds;
    /**
     * The only typed argument, passed unchanged to both branches.
     */
    public final EventHandler2 boundsSyncModifier;

    /**
     * changed is accepted but dropped, so stored flags never reach either composable.
     */
    public DelegatingComposable2(final Object first, final Object second, final EventHandler2 boundsSync, final int changed, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.addReplaceTransformation = first;
        this.usePreferredBounds = second;
        this.boundsSyncModifier = boundsSync;
    }

    @Override
    public final Object invoke(final Object object, final Object object1) {
        switch (this.caseIndex) {
            case 0: {
                String tag = (String) this.addReplaceTransformation;
                FundsController controller = (FundsController) this.usePreferredBounds;
                // SavedInstrumentsPanel takes its arguments in a different order from the fields:
                // flags, composer, controller, handler, then tag.
                final androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) object;
                ((Integer) object1).intValue();
                // The panel always gets changed flags of 65.
                InstrumentListScreenKt.SavedInstrumentsPanel(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65), $composer, controller, this.boundsSyncModifier, tag);
                return Unit.INSTANCE;
            }
            default: {
                VipAnalyticsState.VipBannerConfig config = (VipAnalyticsState.VipBannerConfig) this.addReplaceTransformation;
                Navigator navigator = (Navigator) this.usePreferredBounds;
                // The Integer argument is unboxed but ignored here as well.
                final androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) object;
                ((Integer) object1).intValue();
                // The progress section always gets changed flags of 1.
                int force = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                VipAnalyticsScreens.ProgressSection(config, navigator, this.boundsSyncModifier, $composer, force);
                return Unit.INSTANCE;
            }
        }
    }
}
