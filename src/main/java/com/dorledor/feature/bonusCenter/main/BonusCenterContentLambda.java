/*
 * Adapts a lazy-list item callback into one bonus summary row: each time the list composes this
 * item, the captured state's bonusUiBlock and result sink are handed to
 * BonusCenterScreens.BonusSummaryItem, unless the composer reports it can skip.
 */
package com.dorledor.feature.bonusCenter.main;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.BonusCenterResult;
import com.BonusCenterState;
import com.EventHandler2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BonusCenterContentLambda implements Function3 {
    public final BonusCenterState $model;
    public final EventHandler2<BonusCenterResult> $resultSink;

    public BonusCenterContentLambda(BonusCenterState bonusCenterState, EventHandler2<? super BonusCenterResult> eventHandler2) {
        this.$model = bonusCenterState;
        this.$resultSink = (EventHandler2<BonusCenterResult>) eventHandler2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LazyItemScope SafeArea = (LazyItemScope) p0;
        Composer composer = (Composer) p1;
        // Skips only when p2 & 17 equals 16 and the composer is skipping; for example flags 16
        // give (16 & 17) ^ 16 = 0, while flags 17 give 1 and compose the row.
        if (((((Number) p2).intValue() & 17) ^ 16) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BonusCenterScreens.BonusSummaryItem(this.$model.bonusUiBlock, this.$resultSink, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
