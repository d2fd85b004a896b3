package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The company's apps that a maintenance window can cover; the wire names are the short codes. */
@Serializable
@SerialName("com.pellaza.appInfoUtils.AppType")
enum class AppType {
    @SerialName("tp")
    TRADING_PLATFORM,

    @SerialName("ct")
    COPY_TRADE,

    @SerialName("pa")
    PERSONAL_AREA,
}
