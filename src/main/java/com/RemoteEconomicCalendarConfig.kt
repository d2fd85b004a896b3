package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The economic calendar's remote config block (key "calendar_config"): one list of strings, as its
 * serializer holds. The calendar list reads its countries (EventInfoSource); an empty list is the default.
 */
@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.Fbs2RemoteConfigEconomicCalendarConfig")
data class RemoteEconomicCalendarConfig(
    val countries: List<String> = emptyList(),
)
