/*
 * A lazy value provider in which one int chosen at construction picks what invoke returns. The
 * choices are Unit, a color set, or one of several serializers. Nothing is cached; each invoke
 * builds or fetches its value again.
 */
package com;

import com.dorledor.data.trading.model.position.PositionStreamResponse;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyProvider3 implements Function0 {
    public final int index;

    public LazyProvider3(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Worked cases: 0 returns Unit; 1 returns a color set whose 24 entries are all
        // ColorUtils.UNSPECIFIED; 2 returns a singleton serializer for PeriodFilter.Today; 3
        // returns the OrderUpdates serializer; 4 returns the OrderHistory serializer. Any other
        // value, such as 5 or -1, falls to the PositionState serializer.
        int i = this.index;
        if (i == 0) {
            return Unit.INSTANCE;
        }
        if (i == 1) {
            long j = ColorUtils.UNSPECIFIED;
            return new FbsColors(j, j, j, j, j, j, j, j, j, j, j, j, j, j, j, j, j, j, j, j, j, j, j, j);
        }
        if (i == 2) {
            return new SingletonSerializer<>("com.dorledor.utils.periodFilter.model.PeriodFilter.Today", PeriodFilter.Today.INSTANCE, new Annotation[0]);
        }
        if (i == 3) {
            OrderUpdates.OrderUpdate.Companion companion = OrderUpdates.OrderUpdate.Companion;
            return OrderUpdates.OrderUpdatesCompanion.Companion.serializer();
        }
        if (i != 4) {
            TradingViewOrder.Companion companion2 = TradingViewOrder.Companion;
            return PositionStreamResponse.PositionState.Companion.serializer();
        }
        OrderHistory.Companion companion3 = OrderHistory.Companion;
        return OrderHistory.OrderHistoryCompanion.Companion.serializer();
    }
}
