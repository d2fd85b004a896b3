/*
 * Relays interactions from a StateHandler channel to a RippleInstance: a press adds a ripple, a
 * release or cancel removes it, and other interactions go to its handler with the scope.
 */
package com

import kotlinx.coroutines.CoroutineScope

internal class RippleInstanceUpdater(
    private val interactionSource: StateHandler,
    private val rippleInstance: RippleInstance,
) {
    /**
     * Suspends for as long as the channel is collected, so the calling coroutine stays busy here.
     */
    suspend fun collectInteractions(scope: CoroutineScope) {
        interactionSource.channel.collect { interaction ->
            when (interaction) {
                is Interaction.Press -> rippleInstance.addRipple(interaction)
                is Interaction.Release -> rippleInstance.removeRipple()
                is Interaction.Cancel -> rippleInstance.removeRipple()
                else -> rippleInstance.handler.handleInteraction(interaction, scope)
            }
        }
    }
}
