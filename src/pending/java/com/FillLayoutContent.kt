/*
 * Draws the full-screen content state as a single layout node that fills its parent and holds one
 * icon. The node is emitted by hand in a fixed order. It starts the node, then creates or reuses
 * it, then sets its measure policy, composition locals, key hash and modifier. It renders the
 * child icon before ending the node.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4
import androidx.compose.foundation.layout.fillMaxSize

object FillLayoutContent :
    Function4<ContentScope, ContentState.FullScreen, Composer, Int, Unit> {
    override fun invoke(
        contentScope: ContentScope,
        state: ContentState.FullScreen,
        composer: Composer,
        changed: Int,
    ) {
        // The whole body is skipped only when the changed mask marks the inputs as unchanged and
        // the composer allows skipping.
        if ((changed and 0x81) == 128) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Box that fills the available space and hosts a single icon
        val modifier: Modifier = androidx.compose.ui.Modifier.fillMaxSize()
        val measurePolicy2 = BoxLayout.measurePolicy(ContentAlignment.Companion.standard, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val modifier2 = com.ComposeScopes.materializeModifier(composer, modifier)
        val factory = com.ComposeScopes.NODE_CONSTRUCTOR
        if (composer.applier == null) {
            com.ComposeScopes.invalidApplier()
            throw NullPointerException()
        } else {
            composer.startReusableNode()
            // A new node is built while inserting, and on recomposition the existing node is
            // reused.
            when (composer.inserting) {
                true -> composer.createNode(factory)
                else -> composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy2, com.ComposeScopes.SET_LAYOUT_DIRECTION)
            com.ComposeJava.updaterSet(composer, currentCompositionLocalMap, com.ComposeScopes.SET_DENSITY)
            val setCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The key hash is written on insertion, or when it differs from the remembered value,
            // so a reused node with the same hash gets no extra update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeKeyUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.ComposeJava.updaterSet(composer, modifier2, com.ComposeScopes.SET_MODIFIER)
            Icon72General.contentIcon.render(null, 0L, composer, 0, 3)
            composer.endNode()
        }
    }
}
