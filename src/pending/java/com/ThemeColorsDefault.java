/*
 * A zero-argument factory that builds a new StyleScale(0) on each invoke. Its single INSTANCE is
 * the default used by ThemeColors.LocalThemeColors.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ThemeColorsDefault extends LambdaBase implements Function0
{
    public static final ThemeColorsDefault INSTANCE;
    
    public ThemeColorsDefault(final int arity) {
        super(arity);
    }
    
    @Override
    public final Object invoke() {
        return new StyleScale(0);
    }
    
    static {
        INSTANCE = new ThemeColorsDefault(0);
    }
}
