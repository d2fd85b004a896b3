/*
 * Accepts a millisecond timestamp only when it is later than exactly one day before now.
 */
package com;

import java.util.concurrent.TimeUnit;

public final class OlderThanOneDayPredicate implements TimestampPredicate {
    @Override // com.TimestampPredicate
    public final boolean test(long timestamp) {
        return timestamp > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L);
    }
}
