/*
 * Calls the callback each time the collected flow emits true; false values are ignored.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

internal class InAppContentShownCollector(
    private val onShown: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            onShown()
        }
    }
}
