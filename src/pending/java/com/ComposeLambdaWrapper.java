/*
 * Holds one of two composable calls, chosen by $reset, behind a single Function2 of a Composer and
 * an Integer. Each constructor fixes $reset and stores the fields the matching branch reads.
 * $valueState is an Object and is cast to a Function0 or an AlertItemState, depending on the
 * branch.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.feature.priceAlerts.createAlert.PriceAlertSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final int $reset;
    public final int $setError;
    public final boolean $trailingContent;
    public final Object $valueState;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Branch 0 is set by the four-argument constructor; every other value, in practice 1 from
        // the three-argument constructor, takes the default branch.
        switch (this.$reset) {
            case 0:
                Function0 function0 = (Function0) this.$valueState;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int T = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // $setError is passed as ToggleButton's first int argument and the stored
                // Function0 as its callback.
                PriceAlertSheet.ToggleButton(this.$setError, T, composer, function0, this.$trailingContent);
                return Unit.INSTANCE;
            default:
                AlertsState.Content.Items.AlertItemState alertItemState = (AlertsState.Content.Items.AlertItemState) this.$valueState;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored int is OR-ed with 1 before conversion, so the flags passed on always
                // have the lowest bit set; for example 4 becomes 5.
                int T2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$setError | 1);
                TradingReportContent.StrategyDetails(alertItemState, this.$trailingContent, composer2, T2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects the StrategyDetails branch; i is kept as the base changed flags.
     */
    public ComposeLambdaWrapper(AlertsState.Content.Items.AlertItemState alertItemState, boolean z, int i) {
        this.$reset = 1;
        this.$valueState = alertItemState;
        this.$trailingContent = z;
        this.$setError = i;
    }

    /**
     * Selects the ToggleButton branch. The argument order differs from the other constructor: the
     * Function0 comes after the two ints.
     */
    public ComposeLambdaWrapper(int i, int i2, Function0 function0, boolean z) {
        this.$reset = 0;
        this.$setError = i;
        this.$trailingContent = z;
        this.$valueState = function0;
    }
}
