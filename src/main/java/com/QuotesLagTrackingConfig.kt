/*
 * Holds the serializable settings for sampling quote lag: a sampling fraction and a tracking
 * interval in minutes.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.quotes.QuotesLagTrackingConfig")
data class QuotesLagTrackingConfig(
    val sampleRate: Double = 0.1, // 10% by default
    val trackingFrequencyMinutes: Long = 5
)
