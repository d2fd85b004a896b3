/*
 * Re-runs MarketStatusContent with a captured status and flag each time a Composer invokes it,
 * then returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda10 implements Function2 {
    public final MarketStatus $visual;
    public final boolean $enabledFlag;
    public final int $$default;

    public ContentLambda10(MarketStatus visual, boolean enabledFlag, int changed, int defaults) {
        this.$visual = visual;
        this.$enabledFlag = enabledFlag;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask derives only from the constant 1, which forces MarketStatusContent to run its
        // body rather than skip it.
        int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MarketStatusInfo.MarketStatusContent(this.$visual, this.$enabledFlag, composer, $dirty, this.$$default);
        return Unit.INSTANCE;
    }
}
