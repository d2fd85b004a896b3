/*
 * invoke casts the receiver to the kind chosen by type, so a receiver of another kind throws
 * ClassCastException. For the drag case it returns an explicit dragTarget when set; otherwise it
 * derives an anchor from the current position.
 */
package com

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.accessibility.AccessibilityManager
import kotlin.jvm.functions.Function0

// Resolves either the accessibility manager or the current anchored target value, chosen by type
class LazyValueProvider(val type: Int, val receiver: Any) : BaseLambda(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (type) {
            0 -> (receiver as ContextThemeWrapper).getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            else -> {
                val state = receiver as AnchoredDragState
                // A set dragTarget wins outright and no anchor lookup is done.
                state.dragTarget.value ?: run {
                    val currentPosition = state.position.floatValue
                    // A NaN position means there is no measured offset yet, so the cached value is
                    // returned as it is.
                    if (!currentPosition.isNaN()) {
                        val currentValue = state.cachedState.value
                        val anchors = state.anchors
                        val anchorPosition = anchors.positionOf(currentValue)
                        // Only when the position has moved off the cached anchor's position is a
                        // closer anchor searched. The flag is true when the cached anchor lies
                        // below the position, for example an anchor at 0 with the position at 40.
                        if (anchorPosition != currentPosition && !anchorPosition.isNaN()) {
                            val closest = if (anchorPosition < currentPosition) {
                                anchors.closestAnchor(currentPosition, true)
                            } else {
                                anchors.closestAnchor(currentPosition, false)
                            }
                            // When no closest anchor is found, the cached value is returned
                            // instead.
                            if (closest != null) return@run closest
                        }
                        currentValue
                    } else {
                        state.cachedState.value
                    }
                }
            }
        }
}
