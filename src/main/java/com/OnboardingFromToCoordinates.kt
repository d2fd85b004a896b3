package com

import androidx.compose.ui.geometry.Rect as BoundingBox

/**
 * Both ends default to null, so either box may be absent.
 */
public data class OnboardingFromToCoordinates(
    @JvmField val from: BoundingBox? = null,
    @JvmField val to: BoundingBox? = null
)
