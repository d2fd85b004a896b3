/*
 * Stores one call's arguments so the Compose runtime can replay it: invoke casts its first
 * argument to the composer and calls EconomicCalendarContent again with the saved modifier,
 * handler, ad flag and flag masks, returning Unit.
 */
package com;

import com.dorledor.feature.economicCalendar.eventList.EventListComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls EconomicCalendarContent again with the captured arguments.
 */
public final class EventListContent implements Function2 {
    public final boolean $showEspAds;
    /**
     * Change bitmask from the original call; invoke sets bit 0 before passing it through
     * updateChangedFlags.
     */
    public final int $$changed;
    public final int $$default;
    public final ComposeOwner $modifier;
    public final EventHandler2 $onAction;

    public EventListContent(ComposeOwner modifier, EventHandler2 onAction, boolean showEspAds, int changed, int defaults) {
        this.$modifier = modifier;
        this.$onAction = onAction;
        this.$showEspAds = showEspAds;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only dereferenced, so a null there throws; its value is unused.
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 marks these arguments as forced when recomposition restarts.
        EventListComposables.EconomicCalendarContent(this.$modifier, this.$onAction, this.$showEspAds, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
