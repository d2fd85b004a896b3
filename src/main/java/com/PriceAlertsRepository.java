package com;

/**
 * The price alerts, decoded with the alerts codec; texts from the app's resources.
 */
public final class PriceAlertsRepository {
    public final PriceAlertsCodec priceAlertsCodec;
    public final ResourceProvider resources;

    public PriceAlertsRepository(PriceAlertsCodec priceAlertsCodec, ResourceProvider resources) {
        this.priceAlertsCodec = priceAlertsCodec;
        this.resources = resources;
    }
}
