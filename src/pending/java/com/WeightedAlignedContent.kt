/*
 * Emits a box layout node that takes one unit of weight in its parent, with standard padding and
 * horizontal alignment, and then composes the supplied content inside it. Setup follows the same
 * fixed order as the other node emitters: the applier check, then starting or reusing the node,
 * then setting the measure policy, locals, key hash and modifier, then the content, then closing
 * the node.
 */
package com

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding

class WeightedAlignedContent(
    @JvmField val content: Function2<androidx.compose.runtime.Composer, Int, Unit>
) : BaseLambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedFlags: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        // The body is skipped only when the masked flags equal 2 and the composer allows skipping.
        if (((changedFlags as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val weight = 1.0f
            // A weight must be positive; larger values are capped at Float.MAX_VALUE.
            if (!(weight > 0.0)) {
                ArgumentChecks.invalidArgument("invalid weight; must be greater than zero")
            }
            // The chain applies the weight first, then standard padding, then horizontal
            // alignment.
            val modifier = (LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, false)).padding(Paddings.standard).then(HorizontalAlignElement(ColorBoundsProvider.Presets.horizontalAlignment))
            val measurePolicy = BoxLayouts.measurePolicy(ColorBoundsProvider.Presets.defaultAlignment, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = com.ComposeScopes.materializeModifier(composer, modifier)
            val factory = com.ComposeScopes.NODE_CONSTRUCTOR
            if (composer.applier == null) {
                NodeChecks.failMissingApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val keyHashSetter = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The hash is written only on insertion or when it differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeHashUpdater.updateHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
            }
            com.ComposeJava.updaterSet(composer, materialized, com.ComposeScopes.SET_MODIFIER)
            // The content runs after every setter and before endNode, so its output becomes this
            // node's children; it receives 0 as its flags.
            content.invoke(composer, 0)
            composer.endNode()
        }
        return Unit
    }
}
