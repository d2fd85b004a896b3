/*
 * Sets lifecycle states on every entry from fragmentSource: entries in the selection become
 * RESUMED and the rest become CREATED. Both paths return an empty ScreenStateUpdate, so the
 * setLifecycleState calls are the only effect.
 */
package com

import androidx.lifecycle.Lifecycle

class FragmentStateUpdater(
    val fragmentSource: EntrySource,
    val oldSelection: ValueHolder<Set<ScreenEntry<Any?, Any?>>>,
    val newSelection: ValueHolder<Set<ScreenEntry<Any?, Any?>>>
) : ArityFunction(
    arity = 1
), Function1<ScreenState3, ScreenStateUpdate> {
    override fun invoke(p1: ScreenState3): ScreenStateUpdate {
        // Work is done only when the old and new selections are equal. Any difference returns at
        // once and changes no state.
        if (oldSelection.value != newSelection.value) {
            return ScreenStateUpdate()
        }

        val currentDestinationIds = Sets.copyOf(oldSelection.value)
        val currentDestinations = fragmentSource.allEntries()

        currentDestinations
            .filterNot { currentDestinationIds.contains(it) }
            .forEach { entry ->
                entry.setLifecycleState(Lifecycle.State.CREATED)
            }

        val resumableEntry = currentDestinations.filter { currentDestinationIds.contains(it) }
        resumableEntry.forEach { entry ->
            entry.setLifecycleState(Lifecycle.State.RESUMED)
        }
        return ScreenStateUpdate()
    }
}
