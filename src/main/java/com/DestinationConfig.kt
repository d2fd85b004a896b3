package com

/**
 * A destination's tracking configuration (BaseDestination.config): the destinations override it
 * with DestinationTrackInfo, which is this type under its full name.
 */
typealias DestinationConfig = DestinationTrackInfo
