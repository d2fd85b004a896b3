package com;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Amounts as text with a fixed number of decimals (the account cards' balances). */
public final class DecimalFormatter2 {
    private DecimalFormatter2() {
    }

    /** [value] with [scale] decimals, rounded by [rounding], grouped by thousands: 1234.5 with 2 gives "1,234.50". */
    public static String format(double value, int scale, RoundingMode rounding) {
        return String.format(java.util.Locale.US, "%,." + scale + "f", BigDecimal.valueOf(value).setScale(scale, rounding));
    }
}
