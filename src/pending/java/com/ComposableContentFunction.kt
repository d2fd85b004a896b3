/*
 * Provides the composable body of a legacy text field. It emits one layout node measured by
 * TextFieldMeasurePolicy, followed by the selection toolbar and handles. The cursor handle is
 * added only in cursor mode while the field is enabled. It runs as a Function2 of the Composer and
 * the changed bitmask. When Compose allows skipping, the body skips all of this work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

class ComposableContentFunction(
    val dataSource: TextFieldSelectionManager,
    val layoutState: LegacyTextFieldState,
    val enabled: Boolean,
    val onItemClick: (TextLayoutResult) -> Unit,
    val itemProvider: TextFieldValue,
    val scrollState: OffsetMapping,
    val contentColors: DensityScope,
    val itemIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The test (changed and 3) != 2 is false only when the low bits mark the parameters as
        // unchanged. If shouldExecute then declines, the else branch skips to the group end.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val measurePolicy = TextFieldMeasurePolicy(
                layoutState,
                onItemClick,
                itemProvider,
                scrollState,
                contentColors,
                itemIndex
            )
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(Modifier)
            val factory = ComposeUiNode.Constructor
            // Without an applier, invalidApplier fails before any node is touched.
            if (composer.applier == null) {
                invalidApplier()
            }
            // This is a reusable node. The insert pass creates a new ComposeUiNode and later
            // passes reuse it. The updaters then set its measure policy, composition locals, key
            // hash and modifier in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            composer.endNode()

            // Toolbar and handles show only when the handle state is not None, the layout
            // coordinates exist and are attached, and the field is enabled. The !! comes after the
            // null check.
            val showHandles = layoutState.handleState != HandleState.None &&
                layoutState.layoutCoordinates != null &&
                layoutState.layoutCoordinates!!.isAttached &&
                enabled
            TextFieldSelectionUi.toolbarAndHandles(dataSource, showHandles, composer, 0)
            if (layoutState.handleState == HandleState.Cursor && enabled) {
                // The two replace groups carry distinct keys. Because of this, Compose tells the
                // cursor-handle branch apart from the empty branch when the mode changes between
                // recompositions.
                composer.startReplaceGroup(-714666198)
                TextFieldSelectionUi.cursorHandle(dataSource, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-714589318)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
