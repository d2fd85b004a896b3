package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three values have defaults, so an empty config decodes as 0.1 sampling, a 5-minute check and
 * a 5-second gap.
 */
@Serializable
@SerialName("com.dorledor.data.quotes.repo.QuotesMissingTrackingConfig")
data class QuotesMissingTrackingConfig(
    /** Sampling rate for missing-quote tracking */
    val sampleRate: Double = 0.1,
    /** Frequency in minutes to check for missing quotes */
    val trackingFrequencyMinutes: Long = 5L,
    /** Interval in seconds without updates after which a quote is considered missing */
    val missingIntervalSeconds: Long = 5L,
)
