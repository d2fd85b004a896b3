/*
 * Contract that renders a Long timestamp as a date string, or as a time string with an extra flag,
 * for a given locale.
 */
package com;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public interface DateFormatter {
    String formatDate(Long timestamp, @NotNull Locale locale);

    String formatTime(Long timestamp, @NotNull Locale locale, boolean flag);
}
