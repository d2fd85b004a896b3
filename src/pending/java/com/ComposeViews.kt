/*
 * ComposeDialog hosts composable content in a DialogWrapper that shares the caller's composition
 * context. The dialog is opened once, gets fresh parameters after every recomposition, and is
 * closed and then disposed when it leaves composition. ComposeLayout hands its content to a Layout
 * whose measure policy has zero size.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

@Composable
fun ComposeDialog(onDismissRequest: () -> Unit, dialogProperties: DialogProperties?, content: @Composable () -> Unit) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current

    val parentComposition = rememberCompositionContext()
    // The dialog outlives recompositions, so reading the latest lambda through this state keeps
    // its content current without rebuilding it.
    val currentContent by rememberUpdatedState(content)
    // rememberSaveable keeps the same id when the host is recreated.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    // Only a new view or density rebuilds the dialog, while layout direction changes reach it
    // through updateParameters.
    val dialog = remember(view, density) {
        DialogWrapper(onDismissRequest, dialogProperties, view, layoutDirection, density, dialogId).apply {
            setContent(parentComposition) {
                currentContent()
            }
        }
    }
    // A Unit key means open runs once each time this enters composition.
    LaunchedEffect(Unit) {
        dialog.open()
    }
    DisposableEffect(dialog) {
        onDispose {
            // Closing comes before the dialog's composition is disposed.
            dialog.close()
            dialog.disposeComposition()
        }
    }
    // Runs after every successful recomposition.
    SideEffect {
        dialog.updateParameters(onDismissRequest, dialogProperties, layoutDirection)
    }
}

@Composable
fun ComposeLayout(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The policy ignores measurables and constraints, reports 0×0 and places nothing.
    val measurePolicy = remember { MeasurePolicy { _, _ -> layout(0, 0) { } } }
    Layout(modifier = modifier, content = content, measurePolicy = measurePolicy)
}
