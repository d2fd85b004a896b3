package com.pellaza.core.navigation2

/**
 * Marker type for destinations shown as full screens.
 */
interface RegularDestination : BaseDestination
