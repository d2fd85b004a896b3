/*
 * Returns a composable lambda that shows caller content in a full-width, centred Column made
 * selectable with the tab role. Selection state comes from customModifier, enabled from errorText,
 * the interaction source from customErrorMessage and the click handler from errorMessage.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * The function itself is not composable, so nothing is laid out until the returned lambda runs
 * inside a composition. Because indication is null, no press feedback is drawn.
 */
fun SelectableItem(
    mutualFilterCustomErrorMessage: Modifier,
    customModifier: Boolean,
    customErrorMessage: SelectionInteractionSource,
    errorText: Boolean,
    errorMessage: () -> Unit,
    permittedItemValues: @Composable ColumnScope.() -> Unit
): @Composable () -> Unit = {
    Column(
        modifier = mutualFilterCustomErrorMessage
            .selectable(
                selected = customModifier,
                interactionSource = customErrorMessage,
                indication = null,
                enabled = errorText,
                role = Role.Tab,
                onClick = errorMessage
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = { permittedItemValues() }
    )
}
