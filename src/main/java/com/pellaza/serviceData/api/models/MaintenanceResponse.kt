/*
 * Serializable maintenance payload listing apps, each pairing an AppType from "app_name" with an
 * end value from "maintenanceend".
 */
package com.pellaza.serviceData.api.models

import androidx.annotation.Keep
import com.AppType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When "apps" is absent, three default entries are used, each with maintenanceEnd -1.
 */
@Serializable
@Keep
data class MaintenanceResponse(
    val apps: List<FbsApp> = listOf(
        FbsApp(AppType.TRADING_PLATFORM),
        FbsApp(AppType.COPY_TRADE),
        FbsApp(AppType.PERSONAL_AREA)
    )
) {
    @Serializable
    @Keep
    data class FbsApp(
        @SerialName("app_name")
        val appType: AppType = AppType.TRADING_PLATFORM,

        @SerialName("maintenanceend")
        val maintenanceEnd: Long = -1,
    )
}
