/*
 * Draws a bottom sheet body as a full-width column that the caller's animated offset shifts
 * vertically. A centred handle slot comes first, and its merged semantics expose dismiss, expand
 * and collapse actions for screen readers. The caller's content follows the handle. The sheet
 * state, the offset and the coroutine scope are owned by the caller; this function only reads
 * them.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import com.pellaza.pa.markets.R
import kotlinx.coroutines.CoroutineScope

@Composable
private fun AnimatedSheetContent(
    windowInsets: @Composable () -> WindowInsets,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    handleSlot: @Composable () -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onDragEnd: CoroutineScope,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(windowInsets())
            .graphicsLayer {
                translationY = offsetAnimatable.value
            },
    ) {
        // The three labels are resolved during composition, so the semantics block below receives
        // plain strings.
        val screenReaderCollapseLabel =
            getString(R.string.m3c_bottom_sheet_collapse_description)
        val screenReaderDismissLabel =
            getString(R.string.m3c_bottom_sheet_dismiss_description)
        val screenReaderExpandLabel = getString(R.string.m3c_bottom_sheet_expand_description)
        Box(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics(mergeDescendants = true) {
                        handleGesturesWithTalkBack(
                            sheetState = sheetState,
                            dismissActionLabel = screenReaderDismissLabel,
                            expandActionLabel = screenReaderExpandLabel,
                            collapseActionLabel = screenReaderCollapseLabel,
                            onDismiss = onDismiss,
                            scope = onDragEnd,
                        )
                    }
        ) {
            handleSlot()
        }
        content()
    }
}
