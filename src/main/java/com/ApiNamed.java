/*
 * Gives enum constants a lowercase API string; TimeUnit2 derives it from each constant's name, so
 * WEEK gives "week".
 */
package com;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public interface ApiNamed {
    @NotNull
    String apiName();

    enum TimeUnit2 implements ApiNamed {
        NANOSECOND,    // = "nanosecond"
        MICROSECOND,   // = "microsecond"
        MILLISECOND,   // = "millisecond"
        SECOND,        // = "second"
        MINUTE,        // = "minute"
        HOUR,        // = "hour"
        DAY,        // = "day"
        WEEK;        // = "week"

        @Override
        @NotNull
        public String apiName() {
            // Locale.ROOT stops locale rules, such as the Turkish dotless ı, from changing the
            // result.
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
