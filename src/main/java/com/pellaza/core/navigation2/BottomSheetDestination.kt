package com.pellaza.core.navigation2

import com.BottomSheetOptions

/**
 * Marker type for destinations shown as bottom sheets.
 */
interface BottomSheetDestination : BaseDestination {
    /** How the sheet is shown; null = the host's default sheet. */
    fun getOptions(): BottomSheetOptions? = null
}
