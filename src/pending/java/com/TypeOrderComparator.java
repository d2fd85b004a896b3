/*
 * Orders MarketStatus objects by a rank looked up in MarketStatus.typeOrder's map, using each
 * object's Kotlin class as the key. The higher rank sorts first.
 */
package com;

import java.util.Comparator;
import java.util.Map;

public final class TypeOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        MarketStatus instrumentDetails = (MarketStatus) first;
        MarketStatus instrumentDetails2 = (MarketStatus) second;
        Object orderMap = MarketStatus.typeOrder.orderMap;
        // Second's rank minus first's gives descending order: ranks 1 and 3 yield 3 - 1 = 2, so
        // first goes after second. A class missing from the map gives null and a
        // NullPointerException.
        return ((Number) ((Map) orderMap).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(instrumentDetails2.getClass()))).intValue()
                - ((Number) ((Map) orderMap).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(instrumentDetails.getClass()))).intValue();
    }
}
