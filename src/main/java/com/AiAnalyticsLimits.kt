package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model for AI analytics limits configuration
 */
@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.Fbs2RemoteConfigAiAnalyticsLimits")
class AiAnalyticsLimits(
    val dailyLimit: Int = 15,
    val freeDailyLimit: Int = 5,
    val minBalance: Double = 20.0
)
