/*
 * Chains comparisons. A caller starts from EQUAL and calls the compare methods in priority order,
 * then reads getSign. While the result is still EQUAL, each call decides from its pair of values.
 * Once LESS or GREATER is reached, every later pair is ignored, so the first unequal pair decides
 * the result.
 */
package com;

import java.util.Comparator;

public abstract class ComparisonResult {
    public static final Companion EQUAL = new Companion();
    public static final Decided LESS = new Decided(-1);
    public static final Decided GREATER = new Decided(1);

    public abstract int getSign();

    public abstract ComparisonResult compareInts(int a, int b);
    public abstract <T> ComparisonResult compareWith(T a, T b, Comparator<T> comparator);

    public abstract ComparisonResult compareBooleans(boolean a, boolean b);
    public abstract ComparisonResult compareBooleansReversed(boolean a, boolean b);

    /**
     * Holds a settled result. Every compare method returns this same object unchanged.
     */
    public static final class Decided extends ComparisonResult {
        public final int sign;

        public Decided(int sign) {
            this.sign = sign;
        }

        @Override
        public final int getSign() {
            return sign;
        }

        @Override
        public final ComparisonResult compareInts(int a, int b) {
            return this;
        }

        @Override
        public final <T> ComparisonResult compareWith(T a, T b, Comparator<T> comparator) {
            return this;
        }

        @Override
        public final ComparisonResult compareBooleans(boolean a, boolean b) {
            return this;
        }

        @Override
        public final ComparisonResult compareBooleansReversed(boolean a, boolean b) {
            return this;
        }
    }

    /**
     * The undecided state. Each compare method turns its pair into a sign and maps it through
     * ofSign.
     */
    public static final class Companion extends ComparisonResult {
        @Override
        public final int getSign() {
            return 0;
        }

        @Override
        public final ComparisonResult compareInts(int a, int b) {
            return ofSign(a < b ? -1 : a > b ? 1 : 0);
        }

        @Override
        public final <T> ComparisonResult compareWith(T a, T b, Comparator<T> comparator) {
            return ofSign(comparator.compare(a, b));
        }

        @Override
        public final ComparisonResult compareBooleans(boolean a, boolean b) {
            // True sorts after false: compareBooleans(true, false) gives 1, which becomes GREATER.
            return ofSign(a == b ? 0 : a ? 1 : -1);
        }

        @Override
        public final ComparisonResult compareBooleansReversed(boolean a, boolean b) {
            // The arguments are swapped, so true sorts first: compareBooleansReversed(true, false)
            // gives -1, which becomes LESS.
            return ofSign(b == a ? 0 : b ? 1 : -1);
        }

        /**
         * Only the sign of the input matters. Comparator results such as -7 or 42 collapse to LESS
         * or GREATER, so this method returns one of the three shared constants.
         */
        public static ComparisonResult ofSign(int sign) {
            if (sign < 0) {
                return LESS;
            } else if (sign > 0) {
                return GREATER;
            } else {
                return EQUAL;
            }
        }
    }
}
