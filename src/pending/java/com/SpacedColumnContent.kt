/*
 * Composable body for a bottom sheet that the user can drag. It builds one Box node whose height
 * follows the float in the drag state's heightState, styled with a shadow, an 8dp top inset, a
 * clip to the top shape, the surface background and a 1dp outline border. Inside the box it emits,
 * in order, a full-width draggable strip spacing dp tall, the caller's content, and a 60x4dp
 * rounded handle at the top center. Because Box draws later children above earlier ones, the
 * handle is drawn over the content.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth

class SpacedColumnContent(val state: SheetDragState, val spacing: Float, val content: ComposableContent) : TriFunction {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any {
        scope as ContentScope
        val composer = composerArg as Composer
        (changed as Number).toInt()
        val shape = SheetShapes.top
        // The shadow and the top padding come before the height and clip, so the shadow sits
        // outside the clipped area.
        val d3 = (Shadows.shadow(Modifier, 34f, shape)).padding(0f.dp, 8f.dp, 0f.dp, 0f.dp)
        val fill = androidx.compose.ui.Modifier.fillMaxWidth()
        val d2 = Borders.border(
            (Clipping.clip(
                    (d3.then(fill)).height(((state.heightState as FloatHolder).floatValue()).dp),
                    shape
                )).background(AppTheme.colors(composer).surface, DefaultShapes.rectangle),
            1f,
            AppTheme.colors(composer).outline,
            shape
        )

        // Box layout node: emit it, then apply measure policy, locals, key hash and modifier.
        val measurePolicy = BoxLayout.measurePolicy(LayoutAlignment.Defaults.topStart, false)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val c = com.ComposeScopes.materializeModifier(composer, d2)
        val factory = com.ComposeScopes.NODE_CONSTRUCTOR
        if (composer.applier == null) {
            com.ComposeScopes.invalidApplier()
        }
        // An existing node is reused on recomposition, and a new one is created only while
        // inserting.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(composer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // The composite key hash is written only for a new node, or when it differs from the
        // remembered value.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            com.ComposeJava.updaterSet(composer, currentCompositeKeyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(composer, c, com.ComposeScopes.SET_MODIFIER)

        val dragArea = fill.height(spacing.dp)
        val orientation = DragOrientation.Vertical
        // The drag-stop handler is remembered and rebuilt only when the composer reports the drag
        // state changed, or on first composition.
        composer.startReplaceGroup(5004770)
        val dragState = state
        val z = composer.changed(dragState)
        var x = composer.rememberedValue()
        if (z || x === Composer.Empty) {
            x = DragStopHandler(dragState, null)
            composer.updateRememberedValue(x)
        }
        val onDragStopped = x as TriFunction
        composer.endReplaceGroup()
        // The draggable strip is the box's first child: full width, spacing dp tall, dragging
        // vertically and using the remembered stop handler.
        BoxLayout.emptyBox(
            DragModifiers.draggable(dragArea, dragState, orientation, false, null, false, onDragStopped, false, 188),
            composer,
            0
        )
        val version = 6
        val boxScope = com.ComposeScopes.BOX
        // The caller's content is composed inside the same box, with the box scope passed to it.
        content.invoke(boxScope, composer, version)

        // Drag handle
        val top = with(boxScope) { Modifier.align(LayoutAlignment.Defaults.topCenter) }
        // The same 4 value is used for the handle's top padding, its height and its corner radius.
        val f1 = 4f
        BoxLayout.emptyBox(
            ((top.padding(0f.dp, f1.dp, 0f.dp, 0f.dp)).size(60f.dp, f1.dp)).background(AppTheme.colors(composer).handle, CornerShapes.rounded(f1)),
            composer,
            0
        )
        // endNode closes the box that startReusableNode opened, so the three children above belong
        // to it.
        composer.endNode()
        return Unit
    }
}
