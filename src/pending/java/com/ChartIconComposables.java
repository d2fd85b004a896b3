/*
 * Exposes singleton Compose lambdas that draw the chart indicators and chart settings icons. Each
 * wraps a stateless content object under a fixed integer key.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ChartIconComposables {

    /**
     * The integer is the key Compose uses for this lambda's group, so it must stay stable and
     * distinct; false marks the instance as untracked.
     */
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda chartIndicatorsIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2046713932, false, ChartIndicatorsIconContent.INSTANCE);
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda chartSettingsIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(740204786, false, ChartSettingsIconContent.INSTANCE);

    static {
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1732234340, false, EmptyContent.INSTANCE);
    }
}
