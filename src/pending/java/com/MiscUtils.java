/*
 * Collects small static helpers for arithmetic, list indexing and string joining. It also
 * implements two interface methods: d returns a one-element array holding a new a8, and f passes
 * its argument to BZ.b together with BZ.c.
 */
package com;

import java.util.ArrayList;

public final class MiscUtils implements uG0, hs0 {
    public static int scaledOffset(int value) {
        com.facebook.c instance = com.facebook.c.a_4;
        rg3.e();
        return com.facebook.c.j + yS0.f(value);
    }

    /**
     * Computes (value - fraction) * endOffset + start. For example, the arguments 3, 1, 2 and 10
     * give (3 - 1) * 2 + 10 = 14.
     */
    public static float lerp(float value, float fraction, float endOffset, float start) {
        return ((value - fraction) * endOffset) + start;
    }

    /**
     * index counts back from the end and starts at 1, so index 1 gives the last element. An index
     * of 0, or one larger than the list size, throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int index, ArrayList list) {
        return list.get(list.size() - index);
    }

    /**
     * The prefix comes first in the result even though it is the second parameter, so 42 and "id="
     * give "id=42".
     */
    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concat4(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    @Override
    public rG0[] d() {
        return new rG0[]{new a8()};
    }

    @Override
    public double f(double d) {
        float[] table = BZ.a;
        return BZ.b(BZ.c, d);
    }
}
