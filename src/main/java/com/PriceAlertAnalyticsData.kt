/*
 * Bundles five string attributes of a price alert, with data-class equality and copy.
 */
package com

public data class PriceAlertAnalyticsData(
    val instrumentTicker: String,
    val condition: String,
    val timeframe: String,
    val expirationType: String,
    val repeat: String
)
