/*
 * Pairs an optional start and end rectangle, both null by default.
 */
package com

import androidx.compose.ui.geometry.Rect

public data class OnboardingFromToCoordinates(
    @JvmField val from: Rect? = null,
    @JvmField val to: Rect? = null
)
