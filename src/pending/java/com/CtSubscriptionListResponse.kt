/*
 * Serializable list of CtSubscription entries, empty when the field is absent.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
data class CtSubscriptionListResponse(
    val subscriptions: List<CtSubscription> = listOf(),
)
