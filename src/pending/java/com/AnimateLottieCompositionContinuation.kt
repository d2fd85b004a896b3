/*
 * Starts or resumes a Lottie animation. When playing begins while the shared flag is false,
 * progress snaps to the clip's start, or to its end for negative speed. The animation then
 * continues from the current iteration and progress.
 */
package com

private suspend fun animateLottieCompositionContinuation(
    isPlaying: Boolean,
    composition: LottieAnimatable,
    clipSpec: LottieClipSpec?,
    iterations: Int,
    speed: Float,
    isPlayedWhenFirstGoOnScreen: MutableState<Boolean>
) {
    if (isPlaying && !isPlayedWhenFirstGoOnScreen.value) {
        // Snap to the default start progress before the first play.
        val currentClipSpec = composition.clipSpec
        val clipRange = composition.clipRange
        val currentSpeed = composition.speed
        // This uses the animatable's current speed, not the speed argument. For example, speed -1
        // with no clip spec gives 1f, and with a clip spec it gives the range's end, falling back
        // to 1f.
        val progress = when {
            (currentSpeed < 0) && currentClipSpec == null -> 1f
            currentClipSpec == null -> 0f
            (currentSpeed < 0) -> clipRange?.endProgress() ?: 1f
            else -> clipRange?.startProgress() ?: 0f
        }
        composition.snapTo(composition.clipSpec, progress, progress != composition.progress)
    }
    isPlayedWhenFirstGoOnScreen.value = isPlaying
    if (!isPlaying) return
    // Animate onward from the current progress and iteration.
    composition.animate(
        clipSpec,
        composition.iteration,
        iterations,
        speed,
        composition.progress,
        LottieCancelBehavior.Immediately,
    )
}
