/*
 * Sets the callback's visible flow to false whenever the collected flow emits false; true is
 * ignored.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

internal class InAppContentHideCollector(
    private val visibility: DismissCallback,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            visibility.visibleFlow.value = false
        }
    }
}
