package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Composable body for a bottom sheet: a shadowed, clipped, bordered box whose height follows the
 * drag state, with a drag strip, the caller's content and a top handle.
 */
class SpacedColumnContent(val state: SheetDragState, val spacing: Float, val content: ComposableContent) : TriFunction {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any {
        scope as ContentScope
        val composer = composerArg as Composer
        (changed as Number).toInt()
        val shape = SheetShapes.top
        // Pads only the top by 8 so the 34 shadow shows above the sheet's upper edge.
        val d3 = androidx.compose.foundation.layout.f.j(Shadows.shadow(Modifier, 34f, shape), 0.0f, 8f, 0.0f, 0.0f, 13)
        val fill = androidx.compose.foundation.layout.h.a_4
        val d2 = Borders.border(
            androidx.compose.foundation.a.b(
                Clipping.clip(
                    androidx.compose.foundation.layout.h.c(d3.then(fill), (state.heightState as FloatHolder).floatValue()),
                    shape
                ),
                AppTheme.colors(composer).surface,
                DefaultShapes.rectangle
            ),
            1f,
            AppTheme.colors(composer).outline,
            shape
        )

        // Box layout node: emit it, then apply measure policy, locals, key hash and modifier.
        val measurePolicy = BoxLayout.measurePolicy(LayoutAlignment.Defaults.topStart, false)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val c = androidx.compose.ui.c.c(composer, d2)
        val factory = UiNode.Setters.constructor
        // A node can only be emitted when the composer has an applier; otherwise an error is
        // raised before any node is started.
        if (composer.applier == null) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, UiNode.Setters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, UiNode.Setters.setLocalMap)
        val setKeyHash = UiNode.Setters.setKeyHash
        // The key hash is written on insertion, or when it differs from the remembered value, so
        // an unchanged hash skips the setter.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            KeyHashUpdater.update(currentCompositeKeyHash, composer, currentCompositeKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, c, UiNode.Setters.setModifier)

        // The drag strip fills the width and is as tall as spacing, so only that band at the top
        // responds to vertical drags.
        val dragArea = androidx.compose.foundation.layout.h.c(fill, spacing)
        val orientation = DragOrientation.Vertical
        composer.startReplaceGroup(5004770)
        val dragState = state
        val z = composer.changed(dragState)
        var x = composer.rememberedValue()
        // The stop handler is rebuilt only when the drag state instance changes or nothing is
        // remembered yet, so recomposition keeps the same callback.
        if (z || x === Composer.Empty) {
            x = DragStopHandler(dragState, null)
            composer.updateRememberedValue(x)
        }
        val onDragStopped = x as TriFunction
        composer.endReplaceGroup()
        BoxLayout.emptyBox(
            DragModifiers.draggable(dragArea, dragState, orientation, false, null, false, onDragStopped, false, 188),
            composer,
            0
        )
        val version = 6
        val boxScope = androidx.compose.foundation.layout.b.a_4
        content.invoke(boxScope, composer, version)

        // Drag handle
        val top = boxScope.a(Modifier, LayoutAlignment.Defaults.topCenter)
        val f1 = 4f
        BoxLayout.emptyBox(
            androidx.compose.foundation.a.b(
                androidx.compose.foundation.layout.h.l(
                    androidx.compose.foundation.layout.f.j(top, 0.0f, f1, 0.0f, 0.0f, 13),
                    60f,
                    f1
                ),
                AppTheme.colors(composer).handle,
                CornerShapes.rounded(f1)
            ),
            composer,
            0
        )
        // Closes the node opened by startReusableNode; every child above is emitted inside it.
        composer.endNode()
        return Unit
    }
}
