/*
 * Holds one AI analytics report's instrument, chart settings, cost, request duration and token
 * count as a serializable value.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type identifier unchanged if this class is renamed or
 * moved.
 */
@Serializable
@SerialName("com.dorledor.data.aiAnalytics.model.AiAnalyticsReportAnalyticsData")
public data class AiAnalyticsReportAnalyticsData(
  public val instrumentSymbol: String,
  public val chartTimeframe: String,
  public val chartIndicators: String,
  public val reportCost: Double,
  public val reportRequestDuration: Double,
  public val tokens: Int
)
