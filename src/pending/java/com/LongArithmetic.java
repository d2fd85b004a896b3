/*
 * Static 64-bit integer helpers: multiplication that clamps to the long range, division with a
 * chosen rounding mode, addition that throws on overflow, and a binary gcd for non-negative
 * inputs. Each method stands alone and keeps no state.
 */
package com;

import java.math.RoundingMode;

public final class LongArithmetic {
    public static long saturatedMultiply(long left, long right) {
        // Counting the leading zeros of each operand and of its complement bounds the product's
        // bit length; a sum above 65 means the product fits. Example 3 * 5: 62 + 0 + 61 + 0 = 123,
        // so the plain product is returned.
        int leadingZeros = Long.numberOfLeadingZeros(left) + Long.numberOfLeadingZeros(~left) + Long.numberOfLeadingZeros(right) + Long.numberOfLeadingZeros(~right);
        if (leadingZeros > 65) {
            return left * right;
        }
        // 1 when the operands have different signs, so the limit becomes Long.MIN_VALUE
        long signBit = ((left ^ right) >>> 63);
        long limit = Long.MAX_VALUE + signBit;
        // A sum below 64 means the product overflows. A negative left times Long.MIN_VALUE also
        // overflows, and since MIN_VALUE / -1 gives MIN_VALUE again, the division test below could
        // not see it.
        if ((leadingZeros < 64) | ((left < 0L) & (right == Long.MIN_VALUE))) {
            return limit;
        }
        long result = left * right;
        // In the 64 to 65 band the product may or may not fit, so dividing back detects
        // wraparound.
        if ((left == 0L) || (result / left == right)) {
            return result;
        }
        return limit;
    }

    public static long divideRounded(long numerator, long denominator, RoundingMode mode) {
        mode.getClass();
        long baseQuotient = numerator / denominator;
        long remainder = numerator - (denominator * baseQuotient);
        if (remainder == 0L) {
            return baseQuotient;
        }
        // The arithmetic shift of the sign bit gives -1 when the signs differ and 0 otherwise; OR
        // 1 turns that into -1 or 1, the direction away from zero.
        int sign = ((int) ((numerator ^ denominator) >> 63)) | 1;
        boolean increment;
        switch (mode) {
            case UP:
                increment = true;
                break;
            case DOWN:
                increment = false;
                break;
            case CEILING:
                increment = sign > 0;
                break;
            case FLOOR:
                increment = sign < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                long remainderAbs = Math.abs(remainder);
                // Compares |remainder| with the distance to the next multiple: a positive value
                // means past halfway and zero means an exact tie. Example 7 / 2 HALF_EVEN: base 3,
                // remainder 1, tie 1 - (2 - 1) = 0, and 3 is odd, so the result is 4.
                long tieRemainder = remainderAbs - (Math.abs(denominator) - remainderAbs);
                if (tieRemainder != 0L) {
                    increment = tieRemainder > 0L;
                    break;
                } else if ((mode == RoundingMode.HALF_UP) || ((mode == RoundingMode.HALF_EVEN) && ((baseQuotient & 1L) != 0L))) {
                    increment = true;
                    break;
                } else {
                    increment = false;
                    break;
                }
            case UNNECESSARY:
                // A zero remainder has already returned above, so this case always throws here.
                if (remainder != 0L) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return baseQuotient;
            default:
                throw new AssertionError();
        }
        // Example -7 / 2 FLOOR: base -3, sign -1, increment true, result -4.
        return increment ? baseQuotient + sign : baseQuotient;
    }

    public static long checkedAdd(long left, long right) {
        long result = left + right;
        // Overflow needs same-signed operands and a result whose sign differs from left; any other
        // combination passes.
        if (((left ^ right) < 0) | ((left ^ result) >= 0)) {
            return result;
        }
        throw new ArithmeticException("overflow: checkedAdd(" + left + ", " + right + ")");
    }

    public static long gcd(long p, long q) {
        Binding.checkNonNegative(p, "a");
        Binding.checkNonNegative(q, "b");
        if (p == 0) {
            return q;
        }
        if (q == 0) {
            return p;
        }
        // Strips the factors of two from both values; the smaller of the two counts is restored at
        // the end.
        int i = Long.numberOfTrailingZeros(p);
        p >>= i;
        int j = Long.numberOfTrailingZeros(q);
        q >>= j;
        while (p != q) {
            long delta = p - q;
            // Equals delta when it is negative and 0 otherwise, so p becomes |p - q| and q becomes
            // min(p, q) without branching. Example gcd(12, 18): p 3, q 9, delta -6, p 6, q 3, p
            // shifted to 3, the loop ends, and 3 << 1 = 6.
            long minDeltaOrZero = delta & (delta >> (Long.SIZE - 1));
            p = delta - minDeltaOrZero - minDeltaOrZero;
            q += minDeltaOrZero;
            p >>= Long.numberOfTrailingZeros(p);
        }
        return p << Math.min(i, j);
    }
}
