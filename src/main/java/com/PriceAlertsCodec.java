package com;

import kotlinx.serialization.json.Json;

/**
 * Encodes and decodes price alerts with the app's JSON format.
 */
public final class PriceAlertsCodec {
    public final Json json;

    public PriceAlertsCodec(Json json) {
        this.json = json;
    }
}
