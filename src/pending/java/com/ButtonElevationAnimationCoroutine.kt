/*
 * Moves a button's elevation Animatable to targetValue. Nothing happens if it is already there,
 * and it snaps when tonalEnabled is false. Otherwise an animation spec is picked from
 * interactions, and it snaps when none matches.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class ButtonElevationAnimationCoroutine(
    private val elevation: Animatable<Dp, AnimationVector1D>,
    private val targetValue: Dp,
    private val tonalEnabled: Boolean,
    private val defaultElevation: xG,
    private val interaction: Interaction?
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (elevation.value == targetValue) return
        if (!tonalEnabled) {
            elevation.snapTo(targetValue)
        } else {
            // The previous interaction is inferred from which of defaultElevation's b, d or c
            // values the current elevation equals. For example, a value equal to d gives Aa1, and
            // any other value gives null.
            val lastInteraction = when (elevation.value) {
                defaultElevation.b -> {
                    Nk2.b(0L)
                }

                defaultElevation.d -> {
                    Aa1()
                }

                defaultElevation.c -> {
                    LX0()
                }

                else -> null
            }
            val target = Ay0.a
            val defaultAnimation = Ay0.b
            // The new interaction picks the incoming spec, otherwise the previous one picks the outgoing spec
            val animation =
                if (interaction != null) {
                    when (interaction) {
                        is Nk2.b, is Ys0, is Aa1, is LX0 -> target
                        else -> null
                    }
                } else {
                    when (lastInteraction) {
                        is Nk2.b, is Ys0 -> defaultAnimation
                        is Aa1 -> Ay0.c
                        is LX0 -> defaultAnimation
                        else -> null
                    }
                }
            // A null spec means no listed interaction matched, so the elevation jumps straight to
            // the target.
            animation?.let { elevation.animateTo(targetValue, it) } ?: elevation.snapTo(targetValue)
        }
    }
}
