/*
 * Maps a List to whether it contains Boolean.TRUE. An empty list yields false, and a non-List
 * input throws ClassCastException.
 */
package com;

import java.util.List;

public final class ContainsTrueFunction implements Mapper {
    @Override
    public final Object apply(Object obj) {
        boolean containsTrue;
        containsTrue = ((List) obj).contains(Boolean.TRUE);
        return Boolean.valueOf(containsTrue);
    }
}
