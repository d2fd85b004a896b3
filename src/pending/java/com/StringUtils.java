/*
 * Composable helpers that adapt text and text field colors to the layout direction read from
 * Locals.LocalLayoutDirection. In right-to-left layouts, resolveDirectionalStyle returns a
 * modified copy of the colors, kept in a static map keyed by the input object. wrapForLocale
 * surrounds the string with Unicode bidi control characters in any direction other than
 * left-to-right, whereas wrapWithBidiMark always does so.
 */
package com;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class StringUtils {

    // Colors already copied for right-to-left layouts.
    @NotNull
    public static final LinkedHashMap wrappedTextCache = new LinkedHashMap();

    @NotNull
    public static final String wrapWithBidiMark(@NotNull String str) {
        return CharWrap.surround('\u202c', "\u202d", str);
    }

    @NotNull
    public static final TextFieldColors resolveDirectionalStyle(@NotNull TextFieldColors textFieldColors, androidx.compose.runtime.a composer) {
        composer.M(142079966);
        if (composer.F(Locals.LocalLayoutDirection) == LayoutDirection.Rtl) {
            // A cache hit returns the copy made earlier, so each distinct input object is copied
            // once and then reused.
            LinkedHashMap linkedHashMap = wrappedTextCache;
            Object obj = linkedHashMap.get(textFieldColors);
            if (obj == null) {
                obj = TextFieldColors.copy(textFieldColors, 0L, 0L, null, null, 0L, 0L, null, null, 16711679);
                linkedHashMap.put(textFieldColors, obj);
            }
            textFieldColors = (TextFieldColors) obj;
        }
        composer.G();
        return textFieldColors;
    }

    @NotNull
    public static final String wrapForLocale(@NotNull String str, androidx.compose.runtime.a composer) {
        composer.M(444455402);
        if (composer.F(Locals.LocalLayoutDirection) != LayoutDirection.Ltr) {
            str = CharWrap.surround('\u202c', "\u202d", str);
        }
        composer.G();
        return str;
    }
}
