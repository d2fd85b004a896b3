package com

import com.pellaza.serviceData.api.models.MaintenanceResponse

/** [maintenanceEndSeconds]' answer when no maintenance runs. */
const val NO_MAINTENANCE = -1L

/**
 * The end (epoch seconds) of the maintenance that covers this app (the personal area) and is
 * still running at [nowSeconds], else [NO_MAINTENANCE].
 */
fun maintenanceEndSeconds(response: MaintenanceResponse, nowSeconds: Long): Long =
    response.apps.firstOrNull { it.appType == AppType.PERSONAL_AREA }
        ?.maintenanceEnd
        ?.takeIf { it > nowSeconds }
        ?: NO_MAINTENANCE

/** Whether [maintenanceEnd] names a running maintenance. */
fun hasValue(maintenanceEnd: Long): Boolean = maintenanceEnd != NO_MAINTENANCE
