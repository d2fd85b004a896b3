/*
 * Composable lambda with two bodies selected by variant. Variant 0 invokes the receiver with the
 * argument as a ProvidableSaveableHolder. Any other value draws AllAlertsContent, using the
 * receiver as state and the argument as callback adapter. Both bodies pass 0 as the changed flags.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.feature.priceAlerts.allAlerts.AllAlertsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedContentLambda implements Function2 {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public ScopedContentLambda(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                // shouldExecute receives whether the low two bits differ from 2, plus bit 0 of the
                // flags. Flags 2 gives false and 0, allowing a skip, while flags 3 gives true and
                // 1.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((o10) receiver).invoke((ProvidableSaveableHolder) argument, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AllAlertsScreen.AllAlertsContent((AllAlertsState) receiver, (AllAlertsScreen.AlertCallbackAdapter) argument, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
