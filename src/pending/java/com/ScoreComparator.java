/*
 * Comparator that ranks items by the integer scores a RankedItems.Scorer gives them.
 */
package com;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public final RankedItems.Scorer scorer;

    public ScoreComparator(RankedItems.Scorer scorer) {
        this.scorer = scorer;
    }

    // Orders by descending score.
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        // With scores 5 for the first item and 9 for the second, the result is 4, so the second
        // item sorts first.
        return this.scorer.score(o1) - this.scorer.score(o);
    }
}
