/*
 * Serializable screen-load tracking setting whose sampleRate falls back to 0.1 when the input
 * omits it.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.utils.analytics.sentry.screenLoad.ScreenPerformanceTrackingConfig")
data class ScreenPerformanceTrackingConfig(
    val sampleRate: Double = 0.1,
)
