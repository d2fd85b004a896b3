package com

/**
 * Both ends default to null, so either box may be absent.
 */
public data class OnboardingFromToCoordinates(
    val from: BoundingBox? = null,
    val to: BoundingBox? = null
)
