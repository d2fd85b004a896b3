/*
 * Carries one in-app purchase event as a name, a numeric amount and a currency.
 */
package com

import java.util.Currency

data class InAppPurchase (
    val eventName: String,
    val amount: Double,
    val currency: Currency
)
