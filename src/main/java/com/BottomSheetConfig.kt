package com

/**
 * A bottom sheet's configuration (BaseDestination.config), under the name the sheets give it: the
 * destination's tracking info.
 */
typealias BottomSheetConfig = DestinationTrackInfo
