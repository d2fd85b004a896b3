/*
 * Emits a full-size box layout node and shows an error banner inside it. The banner carries the
 * partial-loading message, is centered, fills the width and has a retry click. Node setup follows
 * a fixed order: the applier check, then starting or reusing the node, then setting the measure
 * policy, composition locals, key hash and modifier, then the banner as child content, then
 * closing the node. The retry callback is remembered so recomposition keeps the same instance
 * until onRetry changes.
 */
package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

class PartialErrorContent(@JvmField val onRetry: EventHandler<UiEvent>) : ComposableContent {

    override fun invoke(scope: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        // The body is skipped only when the masked flags equal 16 and the composer also allows
        // skipping; otherwise the node is set up again.
        if (((changedFlags as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = androidx.compose.ui.Modifier.fillMaxSize()
            val measurePolicy = BoxLayouts.measurePolicy(ColorBoundsProvider.Presets.defaultAlignment, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = com.ComposeScopes.materializeModifier(composer, fillModifier)
            val factory = com.ComposeScopes.NODE_CONSTRUCTOR
            // The applier must exist before a node can be created or reused.
            if (composer.applier == null) {
                NodeChecks.failMissingApplier()
            }
            composer.startReusableNode()
            // On first insertion a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val keyHashSetter = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeHashUpdater.updateHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
            }
            com.ComposeJava.updaterSet(composer, modifier, com.ComposeScopes.SET_MODIFIER)

            val message = ComposeStrings.getString(com.pellaza.pa.markets.R.string.app_general_error_loading_partially_text, composer)
            val center = ColorBoundsProvider.Presets.contentAlignment
            val messageModifier = (with(com.ComposeScopes.BOX) { androidx.compose.ui.Modifier.Companion.align(center) }
                    .then(androidx.compose.ui.Modifier.fillMaxWidth())).padding(0f.dp, 24f.dp)
            // The replace group wraps the remembered callback so its slot stays in a stable
            // position.
            composer.startReplaceGroup(5004770)
            val handler = onRetry
            val handlerChanged = composer.changed(handler)
            // The retry callback is recreated only when the handler changes.
            var callback = composer.rememberedValue()
            if (handlerChanged || callback === androidx.compose.runtime.Composer.Companion.Empty) {
                callback = EventHandlerCallback(handler, 0)
                composer.updateRememberedValue(callback)
            }
            val onClick = callback as Function0<Unit>
            composer.endReplaceGroup()
            // The banner is called before endNode, so it becomes a child of this box.
            ErrorBanner.show(messageModifier, message, null, null, null, onClick, composer, 0, 28)
            // Closes the node that startReusableNode opened; the two calls must pair.
            composer.endNode()
        }
        return Unit
    }
}
