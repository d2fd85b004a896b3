/*
 * Orders CampaignDefaults objects by their priority field through ComparisonHelper; elements of
 * any other type fail the cast.
 */
package com;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonHelper.compare(((CampaignDefaults) obj).priority, ((CampaignDefaults) obj2).priority);
    }
}
