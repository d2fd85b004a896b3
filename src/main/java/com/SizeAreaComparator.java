/*
 * Orders Size objects by pixel area, smallest first.
 */
package com;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        Size size = (Size) lhs;
        Size size2 = (Size) rhs;
        // Areas are computed as long so large sizes can't overflow int, and signum turns the
        // difference into -1, 0 or 1. For example, 4x3 against 2x2 gives 12 - 4, which returns 1.
        return Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
    }
}
