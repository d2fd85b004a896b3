/*
 * Builds a layout node whose graphics layer is driven by angleState, then draws the dial content
 * inside that node. The layer block is a TapInputNode kept in the composer's remembered slot. The
 * node gets a top-start box measure policy, the composition locals, the key hash and the
 * materialized modifier before the content is drawn. endNode then closes it.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier

class ClockDialComposable(
    angleState: AnimationStates.FloatState,

    @JvmField
    val centerOffset: Long,

    @JvmField
    val dialDimensions: DialColors,

    @JvmField
    val content: (Composer, Int) -> Unit
) : ArityFunction(3), ComposableContentFunction<Modifier, Composer, Int, Unit> {

    /**
     * Read on every invocation, so the remembered layer block follows the state object passed in.
     */
    @JvmField
    val angleState: ValueHolder<Float> = angleState

    override operator fun invoke(
        modifier: Modifier,
        currentComposer: Composer,
        rlv: Int
    ) {
        // change flags: 4 when the modifier changed, 2 when it did not
        val dirty = if ((rlv and 6) == 0) rlv or (if (currentComposer.changed(modifier)) 4 else 2) else rlv
        // Work is skipped only when the masked flags equal 18 and the composer allows skipping;
        // the 2 bit means the modifier was unchanged.
        if ((dirty and 0x13) == 18 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        } else {
            val angleState = this.angleState
            val isInvalid = currentComposer.changed(angleState)
            var tmp0_aget = currentComposer.rememberedValue()
            // The layer block is rebuilt when angleState changed or nothing is remembered yet;
            // otherwise the stored block is reused.
            if (isInvalid || tmp0_aget === Composer.Empty) {
                tmp0_aget = TapInputNode(2, angleState)
                currentComposer.updateRememberedValue(tmp0_aget)
            }
            // The cast relies on TapInputNode being usable as a graphics-layer block.
            val layerModifier = modifier.graphicsLayer(tmp0_aget as GraphicsLayerScope.() -> Unit)
            val boxMeasurePolicy = boxMeasurePolicy(BoxAlignment.topStart, false)
            val keyHash = currentComposer.compoundKeyHash
            val localMap = currentComposer.currentCompositionLocalMap
            val finalModifier = materializeModifier(currentComposer, layerModifier)
            val factory = com.ComposeScopes.NODE_CONSTRUCTOR
            // The applier is checked before a node is started or reused.
            if (currentComposer.applier == null) {
                reportInvalidApplier()
            }
            currentComposer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its values are set again.
            if (currentComposer.inserting) {
                currentComposer.createNode(factory)
            } else {
                currentComposer.useNode()
            }
            setNodeValue(currentComposer, boxMeasurePolicy, com.ComposeScopes.SET_LAYOUT_DIRECTION)
            setNodeValue(currentComposer, localMap, com.ComposeScopes.SET_DENSITY)
            val setCompositeKeyHash = LayoutNodeOwner.Companion.noOpSetter
            // The key hash is stored on insertion or when the remembered value differs from the
            // current hash.
            if (currentComposer.inserting || currentComposer.rememberedValue() != keyHash) {
                storeKeyHash(keyHash, currentComposer, keyHash, setCompositeKeyHash)
            }
            setNodeValue(currentComposer, finalModifier, com.ComposeScopes.SET_MODIFIER)
            // Content is drawn before endNode, so whatever it emits becomes children of this node.
            drawDialContent(centerOffset, dialDimensions, content, currentComposer, 0)
            currentComposer.endNode()
        }
    }
}
