/*
 * Builds three shared o10 values, one each for the go-to, arrow-down and chart-indicator content
 * singletons, each from false and a fixed integer.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposeIcons {
    @NotNull
    public static final o10 goToIcon;
    @NotNull
    public static final o10 arrowDownIcon;
    @NotNull
    public static final o10 chartIndicatorIcon = new o10(false, -1749998280, ChartIndicatorIconContent.instance);

    static {
        goToIcon = new o10(false, 1803473270, GoToIconContent.instance);
        arrowDownIcon = new o10(false, -714758251, ArrowDownIconContent.instance);
    }
}
