/*
 * Composes a layout node whose modifier reports its bounds into a shared state. The node's
 * children are a slot lambda followed by a button. The button's action and the position listener
 * both act on the same bounds state. Remembered values are read positionally, so the order of
 * remember reads and node calls must stay as written.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.runtime.internal.ComposableLambda

class LayoutCompositionContent(
    private val modifier: Modifier,
    private val content: MutableState<LayoutBounds>,
    private val slot: ComposableLambda,
    private val button: ButtonContent,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // For example, flags 2 makes (flags and 3) != 2 false, which lets the composer skip. Flags
        // 0 forces execution.
        if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
            var bounds = composer.rememberedValue()
            val boundsState = content
            // The listener is created once and reused, so the modifier keeps the same listener
            // instance across recompositions.
            if (bounds == Composer.Empty) {
                bounds = BoundsReader(1, boundsState)
                composer.updateRememberedValue(bounds)
            }
            val listener = bounds as Function1<Any?, Unit>
            val positionedModifier = modifier.onGloballyPositioned(listener)
            val preferredPolicy = MeasurePolicyFactory.create(ColorBoundsProvider.Presets.defaultAlignment, true)
            val hashCode = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(positionedModifier)
            val constructor = LayoutNodeOwner.Companion.Constructor
            // A composition without an applier cannot build layout nodes.
            if (composer.applier == null) {
                fail()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            set(composer, preferredPolicy, LayoutNodeOwner.Companion.SetMeasurePolicy)
            set(composer, localMap, LayoutNodeOwner.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = LayoutNodeOwner.Companion.SetCompositeKeyHash
            // The hash is written only for a new node or when the remembered hash differs.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                setCompositeKey(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            set(composer, materialized, LayoutNodeOwner.Companion.SetModifier)
            // The slot runs between node start and end, so its content becomes children of this
            // node.
            slot.invoke(composer, 0)
            // This second remember read follows the slot's groups. Moving it would read a
            // different slot entry.
            var action: Any? = composer.rememberedValue()
            if (action == Composer.Empty) {
                action = ButtonAction(4, boundsState)
                composer.updateRememberedValue(action)
            }
            val function = action as Function0<Unit>
            // The button's action is built on the same bounds state the position listener writes.
            button.show(function, composer, 6)
            composer.endNode()
        } else {
            // When skipping, the previously composed content is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
