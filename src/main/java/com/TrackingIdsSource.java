package com;

import kotlin.Function;

/**
 * The middleware function that hands the realtime socket the AppsFlyer and advertising ids.
 */
public final class TrackingIdsSource implements Function<Object> {
    public final int kind;
    public final AppsFlyerIdReader appsFlyerId;
    public final AdvertisingIdReader advertisingId;

    public TrackingIdsSource(int kind, AppsFlyerIdReader appsFlyerId, AdvertisingIdReader advertisingId) {
        this.kind = kind;
        this.appsFlyerId = appsFlyerId;
        this.advertisingId = advertisingId;
    }
}
