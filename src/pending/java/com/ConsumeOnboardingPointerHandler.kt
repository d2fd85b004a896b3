/*
 * Pointer handler that decides, per gesture, what happens to touches on an onboarding wizard
 * step's overlay. On each first down it collects the behaviours of the step targets whose
 * registered region contains the touch and takes the one with the highest priority. It then blocks
 * the gesture, runs a custom action on tap, sets the callback state inactive on tap, or lets the
 * event through.
 */
package com

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ConsumeOnboardingPointerHandler(
    val target: WizardStep?,
    pointerRegions: MutableFolderMap<String, OnboardingFromToCoordinates>?,
    val callback: ComparableState,
) : PointerInputEventHandler {

    val pointerRegions: FolderMap<String, OnboardingFromToCoordinates>? = pointerRegions

    override suspend fun PointerInputScope.invoke() {
        // Without a step the handler returns at once and observes no gestures.
        val step = target ?: return
        awaitEachGesture {
            // Listening in the Initial pass lets this handler see and consume the down before
            // child handlers do.
            val down = awaitFirstDown(pass = PointerEventPass.Initial)
            // Of all regions under the touch, the behaviour with the highest priority is used
            val behavior = pointerRegions
                ?.entries
                ?.mapNotNull { (key, region) ->
                    if (region.bounds?.contains(down.position) == true) {
                        step.targets.firstOrNull { key == it.key }?.behavior
                    } else {
                        null
                    }
                }
                ?.maxByOrNull { it.priority }
                ?: WizardStep.TapBehavior.Block

            // A touch outside every region, or only in regions with no matching target key, falls
            // back to Block.
            when (behavior) {
                WizardStep.TapBehavior.Block -> {
                    down.consume()
                    consumeUntilUp { it.consume() }
                }

                is WizardStep.TapBehavior.Custom -> {
                    down.consume()
                    if (awaitTap()) {
                        behavior.action()
                    }
                }

                WizardStep.TapBehavior.Close -> {
                    down.consume()
                    if (awaitTap()) {
                        callback.setActive(false)
                    }
                }

                WizardStep.TapBehavior.PassThrough -> Unit
            }
        }
    }
}
