package com;

import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PatternValidator {
    @NotNull
    public static final Logger2 ALLOWED_REGEX = LazyFactory.createLazy(new ValueSupplier(12));

    public static boolean matchesPattern(@NotNull String s) {
        return ((Regex) ALLOWED_REGEX.getValue()).d(StringsKt.X(s.toLowerCase(Locale.ROOT)).toString());
    }
}
