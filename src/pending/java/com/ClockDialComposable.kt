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

    @JvmField
    val angleState: ValueHolder<Float> = angleState

    override operator fun invoke(
        modifier: Modifier,
        currentComposer: Composer,
        rlv: Int
    ) {
        // change flags: 4 when the modifier changed, 2 when it did not
        val dirty = if ((rlv and 6) == 0) rlv or (if (currentComposer.L(modifier)) 4 else 2) else rlv
        // Skips only when the masked flags equal 18 (flag 2 set, flag 1 clear, bit 16 set) and j()
        // returns true.
        if ((dirty and 0x13) == 18 && currentComposer.j()) {
            currentComposer.E()
        } else {
            val angleState = this.angleState
            val isInvalid = currentComposer.L(angleState)
            var tmp0_aget = currentComposer.x()
            // The layer block is remembered and rebuilt only when angleState changed or nothing is
            // stored yet.
            if (isInvalid || tmp0_aget === Composer.Empty) {
                tmp0_aget = TapInputNode(2, angleState)
                currentComposer.q(tmp0_aget)
            }
            val layerModifier = modifier.graphicsLayer(tmp0_aget as GraphicsLayerScope.() -> Unit)
            val boxMeasurePolicy = boxMeasurePolicy(BoxAlignment.topStart, false)
            val keyHash = currentComposer.H()
            val localMap = currentComposer.n()
            val finalModifier = materializeModifier(currentComposer, layerModifier)
            val factory = LayoutNodeOwner.Companion.nodeFactory
            // A null k() is reported before the node is built.
            if (currentComposer.k() == null) {
                reportInvalidApplier()
            }
            currentComposer.C()
            // g() true means a new node is created from the factory; otherwise the existing node
            // is reused.
            if (currentComposer.g()) {
                currentComposer.D(factory)
            } else {
                currentComposer.o()
            }
            setNodeValue(currentComposer, boxMeasurePolicy, LayoutNodeOwner.Companion.layoutDirectionSetter)
            setNodeValue(currentComposer, localMap, LayoutNodeOwner.Companion.densitySetter)
            val setCompositeKeyHash = LayoutNodeOwner.Companion.noOpSetter
            // The key hash is stored on a new node or when the stored hash differs.
            if (currentComposer.g() || currentComposer.x() != keyHash) {
                storeKeyHash(keyHash, currentComposer, keyHash, setCompositeKeyHash)
            }
            setNodeValue(currentComposer, finalModifier, LayoutNodeOwner.Companion.modifierSetter)
            // Dial content is composed inside this node, before r() closes it.
            drawDialContent(centerOffset, dialDimensions, content, currentComposer, 0)
            currentComposer.r()
        }
    }
}
