/*
 * Mirrors interaction events from the StateHandler's channel into a snapshot list. Start-type
 * events are added, and the matching end, removal, release or cancel event removes its origin, so
 * the list keeps only interactions still in progress. run suspends for as long as the channel
 * collection lasts.
 */
package com

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

class ElevationAnimationCollector(
    private val stage: StateHandler,
    private val interactions: SnapshotStateList<InteractionEvent>,
) {
    suspend fun run() {
        stage.channel.collect(InteractionListUpdater(interactions))
    }

    class InteractionListUpdater(
        private val list: SnapshotStateList<InteractionEvent>,
    ) : FlowCollector<InteractionEvent> {
        override suspend fun emit(value: InteractionEvent) {
            val interaction = value
            when (interaction) {
                is NoOpListener4 -> list.add(interaction)
                is EndEvent -> list.remove(interaction.origin)
                is EmptyMarker17 -> list.add(interaction)
                is MarkerRemoval -> list.remove(interaction.origin)
                is PressEvent.Start -> list.add(interaction)
                is PressEvent.Release -> list.remove(interaction.origin)
                is PressEvent.Cancel -> list.remove(interaction.origin)
                else -> {}
            }
        }
    }
}
