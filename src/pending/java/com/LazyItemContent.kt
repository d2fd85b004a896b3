/*
 * Emits one layout node that fills the width and is padded 32 dp from the top, with a
 * ProgressIndicator as its child. The node uses a centered box measure policy. The node is opened,
 * then either created or reused, then its policy, local values, key hash and modifier are set,
 * then the child is composed, and finally the node is closed.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

object LazyItemContent : ComposableContent {
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if ((changed and 17) xor 16 != 0 || !composer.skipping) {
            // Inlined box layout: padded 32 from the top, content centered
            val modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(0f.dp, 32f.dp, 0f.dp, 0f.dp)
            val measurePolicy = BoxLayouts.measurePolicyFor(ContentAlignment.Defaults.center, false)
            // The composite key hash and the local values are read before the node starts, and the
            // modifier is materialized against the composer at that point.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localValues = composer.currentCompositionLocalMap
            val materializedModifier: androidx.compose.ui.Modifier = com.ComposeScopes.materializeModifier(composer, modifier)
            val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            // This content needs an applier; without one it reports the failure and stops with a
            // NullPointerException.
            if (composer.applier == null) {
                ComposerChecks.failInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // When the composer is inserting, a new node is built with the node factory; otherwise
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer, localValues, UiNode.Companion.setLocalValues)
            val setCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The key hash is written only on first insertion or when the remembered value differs
            // from the current hash, so an unchanged hash is not rewritten.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                CompositeKeyHashes.update(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            com.ComposeJava.updaterSet(composer, materializedModifier, com.ComposeScopes.SET_MODIFIER)
            // The indicator is composed between startReusableNode and endNode, which makes it a
            // child of this node.
            ProgressIndicator.Content(null, 0L, 0, null, composer, 0, 15)
            // endNode must match the startReusableNode call above, or the composer's node nesting
            // goes out of step.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
