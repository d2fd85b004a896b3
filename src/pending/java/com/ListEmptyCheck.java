/*
 * Helpers for the price levels of a take-profit or stop-loss spec: a fixed default set of levels,
 * a check for a lone price-type level, and lookups of the range and step count of the level whose
 * type matches that side's selected type. Both lookups take the first matching level and fall back
 * to a zero value instead of null.
 */
package com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ListEmptyCheck {
    /**
     * Ordered PRICE, PIPS, PERCENT; Arrays.asList gives a fixed-size list, so adding or removing
     * throws UnsupportedOperationException.
     */
    @NotNull
    public static final List<PriceLevel> DEFAULT_LEVELS = Arrays.asList(new PriceLevel[]{new PriceLevel(PriceType.PRICE),
            new PriceLevel(PriceType.PIPS), new PriceLevel(PriceType.PERCENT)});

    public static final boolean isPriceOnly(@NotNull ArrayList levels) {
        // The size test runs first, so the element check is reached only for a one-element list;
        // an empty list gives false.
        return levels.size() == 1 && ((PriceLevel) CollectionsKt.J(levels)).type == PriceType.PRICE;
    }

    @NotNull
    public static final ValueRange<Float> getLevelValue(@NotNull PriceSpec s, boolean isTakeProfit) {
        PriceLevel level;
        ValueRange<Float> stateHolder = null;
        if (isTakeProfit) {
            Iterator<PriceLevel> it = s.tp.levels.iterator();
            while (true) {
                if (it.hasNext()) {
                    PriceLevel next = it.next();
                    // The first level of that type wins; later duplicates are never examined.
                    if (next.type == s.tp.type) {
                        level = next;
                        break;
                    }
                } else {
                    level = null;
                    break;
                }
            }
            PriceLevel priceLevel = level;
            if (priceLevel != null) {
                stateHolder = priceLevel.valueRange;
            }
        } else {
            Iterator<PriceLevel> it2 = s.sl.levels.iterator();
            while (true) {
                if (it2.hasNext()) {
                    PriceLevel next2 = it2.next();
                    if (next2.type == s.sl.type) {
                        level = next2;
                        break;
                    }
                } else {
                    level = null;
                    break;
                }
            }
            PriceLevel priceLevel2 = level;
            if (priceLevel2 != null) {
                stateHolder = priceLevel2.valueRange;
            }
        }
        ValueRange<Float> d;
        // Also reached when the matching level's valueRange is null.
        if (stateHolder == null) {
            d = new FloatValueRange(0.0F, 0.0F);
        } else {
            d = stateHolder;
        }
        return d;
    }

    /**
     * Same search as getLevelValue; returns the matching level's steps, or 0 when no level matches
     * or its steps are null.
     */
    public static final int getLevelDigits(@NotNull PriceSpec s, boolean isTakeProfit) {
        PriceLevel level;
        Integer steps = null;
        if (isTakeProfit) {
            Iterator<PriceLevel> it = s.tp.levels.iterator();
            while (true) {
                if (it.hasNext()) {
                    PriceLevel next = it.next();
                    if (next.type == s.tp.type) {
                        level = next;
                        break;
                    }
                } else {
                    level = null;
                    break;
                }
            }
            PriceLevel priceLevel = level;
            if (priceLevel != null) {
                steps = priceLevel.steps;
            }
        } else {
            Iterator<PriceLevel> it2 = s.sl.levels.iterator();
            while (true) {
                if (it2.hasNext()) {
                    PriceLevel next2 = it2.next();
                    if (next2.type == s.sl.type) {
                        level = next2;
                        break;
                    }
                } else {
                    level = null;
                    break;
                }
            }
            PriceLevel priceLevel2 = level;
            if (priceLevel2 != null) {
                steps = priceLevel2.steps;
            }
        }
        if (steps == null) {
            return 0;
        }
        return steps;
    }
}
