/*
 * Shows a value with the source delimiter inserted at two positions and maps cursor offsets
 * between the plain and the separated text. The constructor reads both positions and the maximum
 * length once, and transform returns the separated text with that shared mapping.
 */
package com;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class SeparatorInserter implements KeyboardOptionsModel {
    public final TextSource source;
    public final int length;
    public final int firstIndex;
    public final int lastIndex;
    public final OffsetMapping offsetMapper;

    public SeparatorInserter(@NotNull TextSource source) {
        this.source = source;
        String text = source.text;
        char c = source.delimiter;
        this.firstIndex = StringsKt.E(c, 0, 6, text);
        this.lastIndex = StringsKt.H(c, 0, 6, text);
        this.length = source.value.length();
        // Offsets shift by one past the first separator and by two past the second.
        this.offsetMapper = new OffsetMapping() {
            @Override
            public final int originalToTransformed(int i) {
                SeparatorInserter separatorInserter = SeparatorInserter.this;
                if (i <= separatorInserter.firstIndex - 1) {
                    return i;
                }
                if (i <= separatorInserter.lastIndex - 1) {
                    return i - 1;
                }
                // With firstIndex 2, lastIndex 5 and length 8: 4 maps to 3, 7 to 5, and anything
                // above 9 to 8.
                return i <= separatorInserter.length + 1 ? i - 2 : separatorInserter.length;
            }

            @Override
            public final int transformedToOriginal(int i) {
                SeparatorInserter separatorInserter = SeparatorInserter.this;
                if (i < separatorInserter.firstIndex) {
                    return i;
                }
                if (i < separatorInserter.lastIndex) {
                    return i + 1;
                }
                // With the same values: 3 maps to 4, 6 to 8, and anything above 8 to 10.
                return i <= separatorInserter.length ? i + 2 : separatorInserter.length + 2;
            }
        };
    }

    @Override
    @NotNull
    public final TransformResult transform(@NotNull DateBound dateBound) {
        DateBound transformed;
        String text = dateBound.text;
        if (text.length() > this.length) {
            kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, this.length);
            // until ends at length - 1, so adding one keeps exactly the first length characters.
            text = text.substring(range.a, range.b + 1);
        }
        String result = "";
        int count = 0;
        for (int index = 0; index < text.length(); index++) {
            result = result + text.charAt(index);
            count++;
            // count counts only input characters, hence lastIndex - 1; input 12345678 with
            // positions 2 and 5 gets a delimiter after 12 and after 34.
            if (count == this.firstIndex) {
                StringBuilder builder = StringBuilders.from(result);
                builder.append(this.source.delimiter);
                result = builder.toString();
            } else if (count == this.lastIndex - 1) {
                StringBuilder builder = StringBuilders.from(result);
                builder.append(this.source.delimiter);
                result = builder.toString();
            }
        }
        transformed = new DateBound(result, 6, null);
        return new TransformResult(transformed, this.offsetMapper);
    }
}
