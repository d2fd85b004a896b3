/*
 * Tells whether a string looks like an email address by matching it against a lazily compiled
 * pattern after normalising case and surrounding spaces.
 */
package com;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PatternValidator {
    @NotNull
    public static final Lazy<Regex> ALLOWED_REGEX = LazyKt.lazy(() -> new Regex("[a-z0-9._%+-]+@[a-z0-9-]+(\\.[a-z0-9-]+)*\\.[a-z]{2,}"));

    public static boolean matchesPattern(@NotNull String s) {
        return ((Regex) ALLOWED_REGEX.getValue()).matches(StringsKt.trim(s.toLowerCase(Locale.ROOT)).toString());
    }
}
