/*
 * Static formatting settings set once at class load; defaultLocale is the JVM default at that
 * moment.
 */
package com;

import java.text.DecimalFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class NumberFormats {
    @NotNull
    public static Locale defaultLocale;
    public static boolean enabled;
    public static String localeTag;
    @NotNull
    public static final DecimalFormat decimalFormat;
    @NotNull
    public static final DecimalFormat groupedFormat;

    static {
        // Eleven optional fraction digits and no grouping, so 2.50 prints 2.5 and 3.0 prints 3.
        decimalFormat = new DecimalFormat("0.###########");
        groupedFormat = new DecimalFormat("#,###");
        Locale locale = Locale.getDefault();
        defaultLocale = locale;
    }
}
