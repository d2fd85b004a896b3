/*
 * Orders track entries first by sortValue and then by rank. Both keys use one value ordering whose
 * direction depends on the first entry's flags.
 */
package com;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        TrackSelectorImpl.TrackInfo a = (TrackSelectorImpl.TrackInfo)first;
        TrackSelectorImpl.TrackInfo b = (TrackSelectorImpl.TrackInfo)second;
        boolean isPremium = a.primaryFlag;
        int id_a = a.rank;
        // The natural ordering is used only when the first entry has both flags set. In every
        // other case it is reversed, and the reversal applies to both keys.
        final ValueOrdering priorityRange = isPremium && a.secondaryFlag
                ? TrackSelectorImpl.VALUE_ORDERING
                : TrackSelectorImpl.VALUE_ORDERING.reverse();
        ValueOrdering range = priorityRange;
        return ComparisonResult.EQUAL.compareWith(a.sortValue, b.sortValue, range)
                .compareWith(id_a, b.rank, range)
                .getSign();
    }
}
