package com

/**
 * Pairs an optional [label] with the [action] it describes.
 */
data class AccessibilityAction<T : BooleanSource<out Boolean>>(
    val label: String?,
    val action: T?
)
