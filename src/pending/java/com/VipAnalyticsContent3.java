/*
 * Two-argument composable lambda that calls fM0.a with a Function0 remembered per analytics
 * adapter; the Function0 is a cK0 built from analytics and reused until the adapter changes.
 */
package com;

import com.dorledor.feature.vipAnalytics.FunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VipAnalyticsContent3 implements Function2
{
    public final FunctionAdapter analytics;

    public VipAnalyticsContent3(final FunctionAdapter analytics) {
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips the body when the flag test matches and the composer is skipping, still returning
        // Unit.
        if ((((Number) changed).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.startReplaceGroup(5004770);
            final FunctionAdapter analytics = this.analytics;
            final boolean analyticsChanged = composer.changed(analytics);
            Object cached = composer.rememberedValue();
            // A changed adapter or an empty slot creates a new cK0; otherwise the remembered one
            // is passed, so fM0.a sees the same Function0 instance across passes.
            if (analyticsChanged || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new cK0(4, analytics);
                composer.updateRememberedValue(cached);
            }
            final Function0 function0 = (Function0) cached;
            composer.endReplaceGroup();
            fM0.a("", null, function0, composer, 6, 2);
        }
        return Unit.INSTANCE;
    }
}
