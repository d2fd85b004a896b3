/*
 * Composable wrapper that draws the current value of a mutable content slot inside a Box that
 * carries shared host semantics.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class ComposeLayoutContent2(
    private val content: MutableState<@Composable () -> Unit>
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = AppPrefsHandler.hostSemantics
            )
        ) {
            // Reading the state here recomposes this Box whenever a new content lambda is
            // assigned.
            content.value()
        }
    }
}
