package com

/**
 * A destination's tracking info under the name MarketsDestination's options() gives it (as
 * DestinationConfig / BottomSheetConfig).
 */
typealias DestinationOptions = DestinationTrackInfo
