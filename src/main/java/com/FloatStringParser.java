/*
 * Parses a decimal float, with optional sign, fraction and exponent, from the slice of a string
 * between startIndex and endIndex, and returns NaN for malformed or out-of-range input. Digits
 * build up in a long mantissa with trailing zeros held back. A power-of-ten offset is then worked
 * out from the decimal point and exponent, and the mantissa is scaled by it through precomputed
 * float tables. The position field is state shared across calls: each call resets it to startIndex
 * and advances it past what it reads, so after a successful parse it marks the first unconsumed
 * character.
 */
package com;

public final class FloatStringParser {
    /**
     * Index i holds 10 to the power i, for i from 0 to 38; NEGATIVE_POWERS_OF_TEN holds the
     * matching negative powers. Both are filled once by parsing strings.
     */
    public static final float[] POWERS_OF_TEN;
    public static final float[] NEGATIVE_POWERS_OF_TEN;

    /**
     * On a NaN return this may be left partway through the number.
     */
    public int position;

    static {
        float[] tmp = new float[39];
        for (int i = 0; i < 39; ++i) {
            tmp[i] = Float.parseFloat("1.0E" + i);
        }
        POWERS_OF_TEN = tmp;

        float[] tmp2 = new float[39];
        for (int i = 0; i < 39; ++i) {
            tmp2[i] = Float.parseFloat("1.0E-" + i);
        }
        NEGATIVE_POWERS_OF_TEN = tmp2;
    }

    public final float parseFloat(String s, int startIndex, int endIndex) {
        this.position = startIndex;
        if (startIndex >= endIndex) {
            return Float.NaN;
        }

        int pos = startIndex;
        char ch = s.charAt(pos);

        boolean isNegative;
        if (ch == '+') {
            isNegative = false;
            this.position++;
        } else if (ch == '-') {
            isNegative = true;
            this.position++;
        } else {
            isNegative = false;
        }

        pos = this.position;
        long mantissa = 0L;
        // Counts zeros after the first nonzero digit that have not yet been multiplied in. After
        // the digit loop it is reused as the final power-of-ten offset.
        int nonZeroMantissaOffset = 0;
        int processedMantissaDigits = 0;
        // Zeros before the first nonzero digit add nothing to the mantissa, but they are needed to
        // place the decimal point.
        int mantissaLeadingZeros = 0;
        boolean decimalPointFound = false;
        int offsetOfDecimalPoint = 0;

        while (this.position < endIndex) {
            ch = s.charAt(position);
            if (ch == '0') {
                if (processedMantissaDigits == 0) {
                    ++mantissaLeadingZeros;
                } else {
                    ++nonZeroMantissaOffset;
                }
            } else if ('1' <= ch && ch <= '9') {
                // Held-back zeros are multiplied in only when a later nonzero digit arrives. So
                // "1200" ends with mantissa 12 and offset 2 rather than mantissa 1200.
                processedMantissaDigits += nonZeroMantissaOffset;
                int j = nonZeroMantissaOffset;
                while (j > 0) {
                    // 922337203685477580 is Long.MAX_VALUE divided by 10, so multiplying by 10
                    // cannot overflow. Adding a digit afterwards still can, and the negative check
                    // below catches that.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa *= 10L;
                    --j;
                }
                nonZeroMantissaOffset = 0;

                if (mantissa <= 922337203685477580L) {
                    mantissa = mantissa * 10L + (ch - '0');
                    ++processedMantissaDigits;
                    if (mantissa < 0L) {
                        return Float.NaN;
                    }
                } else {
                    return Float.NaN;
                }
            } else if (ch == '.' && !decimalPointFound) {
                // Measured from pos, the first character after any sign.
                offsetOfDecimalPoint = position - pos;
                decimalPointFound = true;
            } else break;

            position++;
        }

        if (decimalPointFound && (position == offsetOfDecimalPoint + 1)) {
            return Float.NaN;
        }
        // A run of zeros only, such as "000", counts as one digit with mantissa 0. Input with no
        // digits at all returns NaN.
        if (processedMantissaDigits == 0) {
            if (mantissaLeadingZeros == 0) {
                return Float.NaN;
            }
            processedMantissaDigits = 1;
        }
        if (decimalPointFound) {
            // Gives the offset for digits after the point. For "12.5": 2 - 0 - 3 = -1, so 125
            // times 10^-1. For "0.05": 1 - 2 - 1 = -2, so 5 times 10^-2.
            int processedFractionDigits = offsetOfDecimalPoint - mantissaLeadingZeros - processedMantissaDigits;
            nonZeroMantissaOffset = processedFractionDigits;
        }

        if (position >= endIndex || ((ch = s.charAt(position)) != 'E' && ch != 'e')) {
        } else {
            this.position++;
            if (position == endIndex) {
                return Float.NaN;
            }
            char ch2 = s.charAt(position);
            boolean isNegativeExponent = false;
            boolean missingExponent = false;

            if (ch2 == '+') {
                position++;
            } else if (ch2 == '-') {
                isNegativeExponent = true;
                position++;
            } else {
                if ('0' <= ch2 && ch2 <= '9') {
                } else {
                    // An E followed by neither a sign nor a digit is not consumed. Position steps
                    // back onto it, and the number ends just before it.
                    missingExponent = true;
                    position--;
                }
            }

            if (!missingExponent) {
                int expStartIndex = position;
                int exponentaValue = 0;

                while (position < endIndex) {
                    ch2 = s.charAt(position);

                    if (ch2 < '0' || ch2 > '9') break;

                    if (exponentaValue > 922337203685477580L) {
                        return Float.NaN;
                    }
                    exponentaValue *= 10;
                    exponentaValue += ch2 - '0';
                    position++;
                }

                // A sign with no digits after it, as in "1e+", returns NaN.
                if (position == expStartIndex) {
                    return Float.NaN;
                }

                if (isNegativeExponent) {
                    nonZeroMantissaOffset -= exponentaValue;
                } else {
                    nonZeroMantissaOffset += exponentaValue;
                }
            }
        }

        // exp is the decimal magnitude of the value; for "12.5" it is 3 + (-1) = 2. At least one
        // digit always counts, so passing the check keeps a positive offset at or below 38, within
        // the table.
        int exp = processedMantissaDigits + nonZeroMantissaOffset;
        if (exp > 39 || exp < -44) {
            return Float.NaN;
        }

        float result = mantissa;
        if (mantissa != 0) {
            if (nonZeroMantissaOffset > 0) {
                result *= POWERS_OF_TEN[nonZeroMantissaOffset];
            } else if (nonZeroMantissaOffset < 0) {
                // scale down first so the table index stays within its range
                if (nonZeroMantissaOffset < -38) {
                    // For example, an offset of -44 is first multiplied by 1e-20 in double, then
                    // by table entry 24.
                    result = (float) (result * 1e-20);
                    nonZeroMantissaOffset += 20;
                }
                result *= NEGATIVE_POWERS_OF_TEN[-nonZeroMantissaOffset];
            }
        }

        return isNegative ? -result : result;
    }
}
