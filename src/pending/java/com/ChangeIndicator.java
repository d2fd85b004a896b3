/*
 * Formats a percent change as styled text: an arrow chosen by the sign of the value rounded to two
 * places, a space, then the absolute value with two decimals in the default number locale. The
 * static block builds trendArrows, which maps each arrow character to 18 by 18 inline content, so
 * the arrow string that formatChange appends doubles as its lookup key.
 */
package com;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ChangeIndicator {

    /**
     * Inline content for the up and down trend arrows, keyed by the arrow character.
     */
    @NotNull
    public static final Object trendArrows;

    // Change is a Quote.Percent instance
    @NotNull
    public static final DateBound formatChange(@NotNull Quote.Percent change) {
        DateBound.Builder b = new DateBound.Builder(0);
        // Rounding happens before the sign test, so -0.004 becomes 0.00 with signum 0 and gets no
        // arrow, while -0.005 becomes -0.01 and gets a down arrow.
        BigDecimal changeBigDecimal = change.percent.setScale(2, RoundingMode.HALF_UP);
        int signum = changeBigDecimal.signum();
        String arrow = "";
        if (signum < 0) {
            arrow = "▼";
        } else if (signum > 0) {
            arrow = "▲";
        }
        if (arrow.length() > 0) {
            InlineContents.append(b, arrow, arrow);
            b.append(" ");
        }
        String format = String.format(NumberFormats.defaultLocale, "%.2f", Arrays.copyOf(new Object[]{changeBigDecimal.abs()}, 1));
        String formattedValue = NumberFormatter.format(format);
        b.append(formattedValue);
        return b.build();
    }


    static {
        Pair<String, InlineTextContent> positive = new Pair<>(
                "▲", new InlineTextContent(
                new Placeholder(Sizes.of(18), Sizes.of(18)),
                ArrowContents.up
        )
        );
        Pair<String, InlineTextContent> negative = new Pair<>(
                "▼", new InlineTextContent(
                new Placeholder(Sizes.of(18), Sizes.of(18)),
                ArrowContents.down
        )
        );
        trendArrows = MapUtils.mapOf(positive, negative);
    }
}
