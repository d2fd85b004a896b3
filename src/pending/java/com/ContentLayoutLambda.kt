/*
 * Composable content that emits one layout node with standard padding and centered horizontal
 * alignment, measures it with a top-start box policy, and places the wrapped content inside. The
 * node is created when inserting and reused otherwise. Its measure policy, composition locals, key
 * hash and modifier are set before content runs, and the node is closed afterwards.
 */
package com

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.padding

class ContentLayoutLambda(
    @JvmField val content: Function2<androidx.compose.runtime.Composer, Int, Unit>
) : ArityLambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // If the low two bits of the flags equal 2 and the composer is skipping, nothing is
        // emitted and the whole group is skipped.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.Companion.padding(Dimensions.standard)
                .then(HorizontalAlignElement(AlignmentSet.defaults.centerHorizontally))
            val measurePolicy = BoxLayouts.measurePolicy(AlignmentSet.defaults.topStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = com.ComposeScopes.materializeModifier(composer, modifier)
            val factory = com.ComposeScopes.NODE_CONSTRUCTOR
            if (composer.applier == null) {
                com.ComposeScopes.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer, locals, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val setCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, which avoids an update on unchanged recompositions.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                HashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.ComposeJava.updaterSet(composer, materialized, com.ComposeScopes.SET_MODIFIER)
            // content receives 0 as its changed flags, so it decides for itself whether to skip.
            content.invoke(composer, 0)
            composer.endNode()
        }
        return Unit
    }
}
