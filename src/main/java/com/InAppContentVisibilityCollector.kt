/*
 * Copies every emitted value into the Compose state first, then calls the callback only when the
 * value is true.
 */
package com

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class InAppContentVisibilityCollector(
    private val onVisible: () -> Unit,
    private val visibility: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        visibility.value = value
        if (value) {
            onVisible()
        }
    }
}
