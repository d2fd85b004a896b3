package com.pellaza.core.navigation2

import com.ScreenInfo

/**
 * Marker type for destinations shown as full screens.
 */
interface RegularDestination : BaseDestination {
    /** The screen's name and flow, where a destination gives them (SelectCountryDestination). */
    fun screenInfo(): ScreenInfo? = null
}
