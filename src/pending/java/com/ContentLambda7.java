/*
 * Two-argument callback that calls InfoBannerView.Banner again, using a stored ChipState and
 * stored change flags, when it is given a Composer.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda7 implements Function2 {
    public final int changed;
    public final ChipState state;

    public ContentLambda7(ChipState chipState, int i) {
        this.state = chipState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags, and updateChangedFlags then converts them for the
        // repeated Banner call.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InfoBannerView.Banner(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
