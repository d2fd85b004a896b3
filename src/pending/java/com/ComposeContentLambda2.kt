/*
 * Composes content inside one layout node that uses a box measure policy with the default
 * alignment. If the flags and composer allow it, the group is skipped. Otherwise the node is
 * created when inserting or reused on recomposition. The measure policy, composition local map,
 * compound key hash and modifier are written into it, and then the content is composed and the
 * node ended.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Emits a box-style layout node and composes [content] inside it. */
internal class ComposeContentLambda2(
    val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, param: Int) {
        if (((param and 0x3) == 0x2) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val measurePolicy = BoxMeasurePolicies.create(Alignments.Companion.defaultAlignment, false)
        val compositeKeyHash = composer.compoundKeyHash
        // Despite its name, this holds the current composition local map, which the second updater
        // below writes into the node.
        val layoutDirection = composer.currentCompositionLocalMap
        val modifier = com.ComposeScopes.materializeModifier(composer, Modifier)
        val factory = com.ComposeScopes.NODE_CONSTRUCTOR
        if (composer.applier == null) ComposerErrors.invalidApplier()
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = com.ComposeScopes.SET_LAYOUT_DIRECTION
        com.ComposeJava.updaterSet(composer, measurePolicy, setMeasurePolicy)
        val updateLayoutDirection = com.ComposeScopes.SET_DENSITY
        com.ComposeJava.updaterSet(composer, layoutDirection, updateLayoutDirection)
        val setCompositeKeyHash = LayoutNodeOwner.Companion.NoOpSetter
        if (composer.inserting
            || composer.rememberedValue() != compositeKeyHash
        ) {
            RememberedValueUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = com.ComposeScopes.SET_MODIFIER
        com.ComposeJava.updaterSet(composer, modifier, setModifier)
        content.invoke(composer, 0)
        // Closes the node opened by startReusableNode, so the content composed above becomes its
        // children.
        composer.endNode()
    }
}
