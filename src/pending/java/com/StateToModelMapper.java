/*
 * Maps price-alert store events to TradingViewPriceAlertsState. An Idle job gives the state built
 * from 0. An Active job gives the event's title, the job's items and the settings' enabled flag.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateToModelMapper {
    @NotNull
    public static final TradingViewPriceAlertsState toModel(@NotNull PriceAlertsStore.PriceAlertsEvents priceAlertsEvents) {
        PriceAlertsStore.PriceAlertsEvents.JobEvent jobEvent = priceAlertsEvents.job;
        if (jobEvent instanceof PriceAlertsStore.PriceAlertsEvents.JobEvent.Idle) {
            return new TradingViewPriceAlertsState(0);
        }
        // Any job that is neither Idle nor Active throws UnmatchedBranchException, so a new job
        // kind has to be handled here.
        if (!(jobEvent instanceof PriceAlertsStore.PriceAlertsEvents.JobEvent.Active)) {
            throw new UnmatchedBranchException(0);
        }
        Object companion = TradingViewPriceAlertsState.Companion;
        String title = priceAlertsEvents.title;
        boolean enabled = priceAlertsEvents.settings.enabled;
        ListView<PriceAlertItem> items = ((PriceAlertsStore.PriceAlertsEvents.JobEvent.Active) priceAlertsEvents.job).items;
        return new TradingViewPriceAlertsState(title, items, enabled);
    }
}
