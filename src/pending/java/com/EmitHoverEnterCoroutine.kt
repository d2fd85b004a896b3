package com

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that emits the given hover-enter interaction to the interaction source.
 */
internal fun hoverEnterEmission(
    interactionSource: InteractionEmitter,
    interaction: HoverEnterInteraction,
): suspend CoroutineScope.() -> Unit = {
    interactionSource.emit(interaction)
}
