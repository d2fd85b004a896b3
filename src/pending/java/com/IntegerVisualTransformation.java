/*
 * Reformats the typed number with the given DecimalFormat and pairs the result with an
 * IntegerOffsetMapping so the cursor can move between raw and formatted text. The formatted text
 * comes from integerPart alone, chosen from parts built around the decimal separator, and each
 * grouping separator in it pulls later formatted offsets back toward the raw text.
 */
package com;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class IntegerVisualTransformation implements TextTransformation {
    @NotNull
    public final DecimalFormat format;

    public IntegerVisualTransformation(@NotNull DecimalFormat format) {
        this.format = format;
    }

    @Override
    @NotNull
    public final TransformResult filter(@NotNull DateBound original) {
        String text = original.text;
        DecimalFormat format = this.format;
        char decimalSeparator = format.getDecimalFormatSymbols().getDecimalSeparator();
        char groupingSeparator = format.getDecimalFormatSymbols().getGroupingSeparator();
        List parts = StringsKt.N(text, new char[]{decimalSeparator});
        MutableHolder formatted = new MutableHolder<>();
        formatted.value = text;
        // Empty input passes through unchanged; a non-numeric integerPart makes the BigDecimal
        // constructor throw NumberFormatException.
        if (text.length() > 0 && !parts.isEmpty()) {
            String integerPart = (String) CollectionsKt.J(parts);
            formatted.value = format.format(new BigDecimal(integerPart));
        }
        int originalLength = text.length();
        int formattedLength = ((String) formatted.value).length();
        int originalSize = originalLength + 1;
        // Both lists start as identity maps clamped to the other text's length, one entry per
        // offset including the end.
        ArrayList originalToTransformed = new ArrayList<>(originalSize);
        for (int i = 0; i < originalSize; i++) {
            originalToTransformed.add(Integer.valueOf(Math.min(i, formattedLength)));
        }
        int formattedSize = formattedLength + 1;
        ArrayList transformedToOriginal = new ArrayList<>(formattedSize);
        for (int i = 0; i < formattedSize; i++) {
            transformedToOriginal.add(Integer.valueOf(Math.min(i, originalLength)));
        }
        // Each grouping separator shifts the following transformed offsets back by one
        CharSequence formattedChars = (CharSequence) formatted.value;
        int charIndex = 0;
        int shiftFrom = 0;
        // shiftFrom equals charIndex at the top of each pass, so a separator at index k lowers
        // every entry from k onward, never below zero.
        while (charIndex < formattedChars.length()) {
            char current = formattedChars.charAt(charIndex);
            int next = shiftFrom + 1;
            if (current == groupingSeparator) {
                int size = transformedToOriginal.size();
                for (; shiftFrom < size; shiftFrom++) {
                    transformedToOriginal.set(shiftFrom, Math.max(0, ((Number) transformedToOriginal.get(shiftFrom)).intValue() - 1));
                }
            }
            charIndex++;
            shiftFrom = next;
        }
        // The ends are pinned so end of raw text maps to end of formatted text and back. Example:
        // with comma grouping, "1234" becomes "1,234", giving originalToTransformed [0,1,2,3,5]
        // and transformedToOriginal [0,0,1,2,3,4].
        originalToTransformed.set(originalLength, formattedLength);
        if (formattedLength > 0) {
            transformedToOriginal.set(formattedLength, originalLength);
        }
        String formattedText = (String) formatted.value;
        originalToTransformed.toString();
        transformedToOriginal.toString();
        return new TransformResult(new DateBound((String) formatted.value),
                new IntegerOffsetMapping(originalLength, formattedLength, originalToTransformed, text, formatted, transformedToOriginal));
    }
}
