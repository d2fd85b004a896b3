/*
 * A composable body that shows a ContentSurface whose action callback is a DispatchingThunk over
 * the source, remembered across recompositions.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VipAnalyticsContent2 implements Function2 {
    public final com.dorledor.feature.vipAnalytics.FunctionAdapter source;

    public VipAnalyticsContent2(final com.dorledor.feature.vipAnalytics.FunctionAdapter source) {
        this.source = source;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Work is skipped only when the low two bits of the change flags equal 2 and the composer
        // allows skipping; otherwise the body composes in full.
        if (((((Number)o2).intValue() & 0x3) != 0x2 || !composer.getSkipping())) {
            composer.startReplaceGroup(5004770);
            final boolean changed = composer.changed(this.source);
            // Reuse the remembered callback unless the source changed.
            Object remembered = composer.rememberedValue();
            // An empty slot on first composition also forces creation. The new thunk is then
            // stored so later passes reuse the same instance.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new DispatchingThunk(7, this.source);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            ContentSurface.show("", null, (Function0)remembered, composer, 6, 2);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
