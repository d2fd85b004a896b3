/*
 * Holds per-item animation state for a lazy layout: Compose state flags for placement, appearing
 * and disappearing, plus animatables for offset and alpha. animateAppearance fades alpha up to 1
 * in a coroutine on scope and pushes each frame's value into frameRenderer. release stops any
 * running animations and resets offsets to zero or the UnsetOffset sentinel. It then hands
 * frameRenderer back to sink and clears it and the specs, so alphaAnimation must be set again
 * before another fade can start.
 */
package com

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class LazyLayoutItemAnimation(
    val scope: CoroutineScope,
    val sink: SinkHolder?,
    val kind: SwitchedAction,
) {
    var isActive = false
    /**
     * UnsetOffset marks that no offset has been recorded; release puts it back.
     */
    var lastOffset = UnsetOffset
    var alphaAnimation: ShaderProvider<Float>? = null
    var sizeAnimation: ShaderProvider<Float>? = null
    var offsetAnimation: ShaderProvider<IntOffsetValue>? = null

    val hasPlacement = mutableStateOf(false)
    val isAppearing = mutableStateOf(false)
    val isDisappearing = mutableStateOf(false)
    val isLookahead = mutableStateOf(false)

    var animatedOffset = IntOffsetValue(0L)
    var frameRenderer: FrameRenderer? = sink?.getSink()

    val offsetAnimator = ValueAnimatable(IntOffsetValue(0L), Checks.intOffsetConverter, null, 12)
    val alphaAnimator = ValueAnimatable(1f, Checks.floatConverter, null, 12)

    val isDisappearingNow: Boolean get() = isDisappearing.value

    val rawOffset = mutableStateOf(IntOffsetValue(0L))
    var placementSize = UnsetOffset

    fun updateRawOffset(value: IntOffsetValue) {
        rawOffset.value = value
    }

    fun animateAppearance() {
        val sink = frameRenderer

        val appearAnimation = alphaAnimation

        // Starts a fade only when none is running and both a spec and a renderer exist.
        if (!isAppearing.value && appearAnimation != null && sink != null) {
            isAppearing.value = true

            val isDisappearing = isDisappearingNow
            // An item that is still disappearing keeps its current alpha and fades up from there
            // instead of restarting at 0.
            val alphaInitial = !isDisappearing
            if (!isDisappearing) {
                sink.setSink(0f)
            }

            scope.launch {
                try {
                    if (alphaInitial) {
                        alphaAnimator.snapTo(0f)
                    }
                    alphaAnimator.animateTo(
                        targetValue = 1f,
                        animationSpec = appearAnimation,
                    ) {
                        sink.setSink(value)
                    }
                } finally {
                    isAppearing.value = false
                }
            }

        } else {
            // Without a fade to run, a disappearing item is made fully opaque at once on both the
            // renderer and the animator.
            if (isDisappearingNow) {
                sink?.setSink(1f)

                scope.launch {
                    alphaAnimator.snapTo(1f)
                }
            }
        }
    }

    fun setHasPlacement(value: Boolean) {
        hasPlacement.value = value
    }

    fun setAppearing(value: Boolean) {
        isAppearing.value = value
    }

    fun setDisappearing(value: Boolean) {
        isDisappearing.value = value
    }

    fun release() {
        if (hasPlacement.value) {
            setHasPlacement(false)
            scope.launch {
                offsetAnimator.stop()
            }
        }

        if (isAppearing.value) {
            setAppearing(false)
            scope.launch {
                alphaAnimator.stop()
            }
        }

        if (isDisappearingNow) {
            setDisappearing(false)
            scope.launch {
                alphaAnimator.stop()
            }
        }

        isActive = false
        updateRawOffset(IntOffsetValue(0L))
        lastOffset = UnsetOffset
        // The renderer is handed back to the holder it was taken from before the reference is
        // dropped.
        val sink = frameRenderer
        if (sink !== null) {
            this.sink?.setSink(sink)
        }

        frameRenderer = null
        alphaAnimation = null
        sizeAnimation = null
        offsetAnimation = null
    }

    companion object {
        const val unusedIndex = 0
        /**
         * Int.MAX_VALUE in both the high and low 32 bits of the packed value.
         */
        val UnsetOffset = IntOffsetValue((Int.MAX_VALUE.toLong() shl 32) or (Int.MAX_VALUE.toLong() and 0xFFFFFFFF))
    }
}
