/*
 * Compose restart lambda that calls EventListComposables.EmptyFilterState again with the captured
 * state and changed flags.
 */
package com;

import com.dorledor.feature.economicCalendar.eventList.EventListComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarEventListContent implements Function2 {
    public final EventHandler2 state;
    public final int changed;

    public CalendarEventListContent(EventHandler2 eventHandler2, int i) {
        this.state = eventHandler2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in bit 0 before updateChangedFlags marks the call as a forced recomposition. The
        // incoming int argument is unboxed but its value is not used.
        int i = this.changed | 1;

        EventListComposables.EmptyFilterState(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i), composer, this.state);

        return Unit.INSTANCE;
    }
}
