package com.pellaza.core.navigation2

/**
 * Marker type for destinations shown as bottom sheets.
 */
interface BottomSheetDestination : BaseDestination
