/*
 * Composable body of a modal bottom sheet: it places the sheet at the top center of its container,
 * caps its width and makes it fill the width. It then chains nested scrolling, an offset, vertical
 * dragging, anchor calculation and semantics onto one modifier. Finally it emits a Box layout node
 * and runs the caller's content inside it. Each helper object is kept in the composer's slot
 * table, keyed on the swipe state, the sheet state or the available height, so it is rebuilt only
 * when its key changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetContent2(
    private val sheetState: BottomSheetState,
    private val contentFlags: Int,
    private val anchors: SheetAnchorHandler<SheetValue>,
    private val content: ComposableBody,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope
) : Function3<SheetContainerScope, Composer, Int, Unit> {

    override fun invoke(boxScope: SheetContainerScope, composer: Composer, changed: Int) {
        // When the caller has left the scope's bits (0xe) unset, the composer is asked whether the
        // scope changed, and 4 (changed) or 2 (unchanged) is merged into the flags.
        val flags = if ((changed and 0xe) == 0) changed or (if (composer.changed(boxScope)) 4 else 2) else changed
        // The whole body is skipped only when the masked flags report the inputs as unchanged and
        // the composer allows skipping. Otherwise every group below must be entered and closed in
        // the same order.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fullHeight = ConstraintsUtils.maxHeight(boxScope.constraints).toFloat()
            val alignedModifier = boxScope.align(Modifier, SheetAlignment.topCenter)
                .widthIn(max = ModalSheetDimens.maxSheetWidth)
                .fillMaxWidth()
            val sheetState = this.sheetState
            val swipeState = sheetState.swipeState

            // Remember pattern: the stored slot value is reused unless the key changed or the slot
            // is still Composer.Empty, which is the case on the first composition.
            composer.startReplaceableGroup(1157296644)
            val swipeStateChanged = composer.changed(swipeState)
            var connection = composer.rememberedValue()
            val empty = Composer.Empty
            if (swipeStateChanged || connection == empty) {
                val orientation = DragOrientation.Vertical
                connection = SheetNestedScrollConnection(swipeState)
                composer.updateRememberedValue(connection)
            }
            composer.endReplaceableGroup()
            val scrollModifier = alignedModifier.nestedScroll(connection as NestedScrollConnection, null)

            composer.startReplaceableGroup(1157296644)
            val sheetStateChanged = composer.changed(sheetState)
            var offsetBlock = composer.rememberedValue()
            if (sheetStateChanged || offsetBlock == empty) {
                // The offset block is rebuilt only when the sheet state instance changes, so
                // recompositions with the same state keep the same lambda.
                offsetBlock = SheetStateLambda(0, sheetState)
                composer.updateRememberedValue(offsetBlock)
            }
            composer.endReplaceableGroup()
            val offsetModifier = scrollModifier.offset(offsetBlock as Density.() -> IntOffset)

            val orientation = DragOrientation.Vertical
            val currentValue = sheetState.swipeState.currentValueState.value
            val hidden = SheetValue.Hidden
            // Dragging is disabled while the sheet rests in Hidden, so a hidden sheet cannot be
            // dragged back into view.
            val enabled = currentValue != hidden
            // The sixth argument is true while the swipe state has a pending animation target; 32
            // is the defaults mask passed with the call.
            val dragModifier = DragModifiers.draggable(
                offsetModifier,
                swipeState.draggableState,
                orientation,
                enabled,
                null,
                swipeState.animationTargetState.value != null,
                SheetDragStoppedLambda(swipeState, null),
                false,
                32
            )

            // The sheet can settle only at these three values; they are passed to the size-changed
            // handler together with the anchor calculator.
            val anchorValues = setOf(hidden, SheetValue.HalfExpanded, SheetValue.Expanded)
            // The height is boxed to Any so it can serve as a remember key. For example, a
            // container height that changes from 800 to 1200 makes keysChanged true and rebuilds
            // the anchor lambda.
            val heightKey: Any = fullHeight
            composer.startReplaceableGroup(511388516)
            val keysChanged = composer.changed(heightKey) or composer.changed(sheetState)
            var anchorsBlock = composer.rememberedValue()
            if (keysChanged || anchorsBlock == empty) {
                anchorsBlock = SheetAnchorsLambda(fullHeight, sheetState)
                composer.updateRememberedValue(anchorsBlock)
            }
            composer.endReplaceableGroup()
            val calculateAnchors = anchorsBlock as Function2<Any?, Any?, Any?>

            val sheetModifier = SemanticsModifiers.semantics(
                dragModifier.then(
                    SheetAnchorsModifier(
                        SwipeStateLambda(1, swipeState),
                        SheetSizeChangedLambda(swipeState, anchorValues, anchors, calculateAnchors),
                        InspectorDefaults.noInfo
                    )
                ),
                false,
                SheetSemanticsLambda(sheetState, onDismiss, scope)
            )

            // Box layout holding the sheet content
            val contentChanged = contentFlags shl 6 and 0x1c00
            // The Box layout group opens here. The groups opened at this line, at 143 and at 164,
            // and the node opened at 151, must be closed in reverse order at the end of the body.
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxPolicies.rememberMeasurePolicy(0, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeNodeOps.constructor
            val skippableContent = ComposableBody(true, -511438721, ModifierMaterializer(sheetModifier))
            // Emitting a layout node needs a real applier; any other applier is reported before a
            // node is created.
            if (composer.applier !is Applier<*>) {
                ComposeChecks.invalidApplier()
            }
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, ComposeNodeOps.setMeasurePolicy)
            com.ComposeJava.updaterSet(composer, localMap, ComposeNodeOps.setCompositionLocals)
            val setKeyHash = ComposeNodeOps.setCompositeKeyHash
            // The compound key hash is written only on insert or when it differs from the stored
            // value, which avoids redundant updater calls.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.ComposeJava.updaterSet(composer, keyHash, setKeyHash)
            }
            // The sheet modifier is applied through an UpdaterScope over this composer, so it
            // targets the node just created or reused.
            skippableContent.invoke(UpdaterScope(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The chain keeps only the 0x70 bits of contentFlags. For example, 0x30 becomes 0xC00
            // after the shift and mask, returns to 0x30 after shifting back, and yields 0x36 once
            // 6 is added for the scope argument.
            val contentFlagsForBox = contentChanged shr 6 and 0x70 or 6
            content.invoke(BoxScopeInstance, composer, contentFlagsForBox)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
