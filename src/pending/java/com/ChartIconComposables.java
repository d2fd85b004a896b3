package com;

import org.jetbrains.annotations.NotNull;

public final class ChartIconComposables {

    @NotNull
    public static final ComposableLambda chartIndicatorsIcon = new ComposableLambda(false, -2046713932, ChartIndicatorsIconContent.INSTANCE);
    @NotNull
    public static final ComposableLambda chartSettingsIcon = new ComposableLambda(false, 740204786, ChartSettingsIconContent.INSTANCE);

    static {
        // This lambda is created for its side effect only and is not kept in a field.
        new ComposableLambda(false, 1732234340, EmptyContent.INSTANCE);
    }
}
