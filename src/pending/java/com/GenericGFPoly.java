/*
 * Polynomial over a GenericGF field with coefficients stored highest degree first. The constructor
 * drops leading zeros, so isZero and getDegree can rely on the first element and the length.
 * addOrSubtract XORs aligned coefficients of two polynomials in the same field. toString prints
 * each nonzero term, writing the coefficient as a power of a via the field's logTable.
 */
package com;

public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    /**
     * Rejects an empty array; when nothing needs trimming, the caller's array is kept rather than
     * copied. Example: {0,0,3,1} becomes {3,1} with degree 1, and {0,0} becomes {0}.
     */
    public GenericGFPoly(GenericGF genericGF, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = genericGF;
        int length = coefficients.length;
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // skip leading zero coefficients
        int i = 1;
        while (i < length && coefficients[i] == 0) {
            i++;
        }
        if (i == length) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] trimmed = new int[length - i];
        this.coefficients = trimmed;
        System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        GenericGF otherField = other.field;
        GenericGF field = this.field;
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand makes it return the other polynomial object itself, not a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = other.coefficients;
        int[] smaller = this.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // High-order coefficients of the longer polynomial have no partner and are copied
        // unchanged; the rest are XORed in alignment, e.g. {1,2,3} with {5} gives lengthDiff 2 and
        // sum {1,2,6}.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        // Going through the constructor trims zeros left by cancellation: {3,1} plus {3,4} yields
        // {0,5} and then {5}.
        return new GenericGFPoly(field, sum);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        // Relies on that normalisation: only the zero polynomial keeps 0 as its first coefficient.
        return this.coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int[] coefficients = this.coefficients;
            // Index length-1-degree maps a degree back onto the highest-first array; for {1,0,c}
            // with logTable[c] of 3 the output is x^2 + a^3.
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        sb.append("-");
                    } else {
                        sb.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GenericGF field = this.field;
                    if (coefficient == 0) {
                        field.getClass();
                        throw new IllegalArgumentException();
                    }
                    int exponent = field.logTable[coefficient];
                    if (exponent == 0) {
                        sb.append('1');
                    } else if (exponent == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(exponent);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
