/*
 * Composes a padded layout node that hosts ContentContainer, handing it the stored modifier and an
 * AllAlertsComposable built from state and listener. invoke casts its three untyped arguments,
 * then uses the flag bits and the composer to decide whether to skip. Otherwise it opens a
 * reusable node, sets its measure policy, composition locals, key hash and modifier, emits the
 * container inside it, and closes the node. The startReusableNode and endNode calls must stay
 * balanced.
 */
package com

import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter
import androidx.compose.foundation.layout.padding

class PriceAlertsContent(
    private val modifier: ContainerOptions,
    private val state: AllAlertsState,
    private val listener: AlertCallbackAdapter
) : ComposableContentFunction3 {

    override fun invoke(dimsArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val dims = dimsArg as Dimensions
        val composer = composerArg as androidx.compose.runtime.Composer
        val intFlags = (flagsArg as Number).toInt()
        // If the caller sets neither bit of 6, the code adds 4 when the composer reports dims
        // changed and 2 otherwise; for example, flags 16 with dims unchanged gives mask 18, which
        // lets the check below skip.
        val mask = if ((intFlags and 6) == 0) intFlags or (if (composer.changed(dims)) 4 else 2) else intFlags
        // Skip when the padding argument is unchanged and the composer allows skipping
        if ((mask and 19) != 18 || !composer.skipping) {
            val colModifier = androidx.compose.ui.Modifier.Companion.padding(dims)
            val centerPolicy = BoxPolicies.measurePolicy(ColorBoundsProvider.Presets.topStart, false)
            val scopeHash = composer.compositeKeyHashCode.hashCode()
            val density = composer.currentCompositionLocalMap
            val fused = com.ComposeScopes.materializeModifier(composer, colModifier)
            val factory = com.ComposeScopes.NODE_CONSTRUCTOR
            // Fails before any node is started when the composer has no applier.
            if (composer.applier == null) ApplierChecks.invalidApplier()
            composer.startReusableNode()
            // A new node is built from factory only while inserting; on recomposition the existing
            // node is reused.
            if (composer.inserting) composer.createNode(factory) else composer.useNode()

            // Layout node wrapping the container, padded by the given insets
            com.ComposeJava.updaterSet(composer, centerPolicy, com.ComposeScopes.SET_LAYOUT_DIRECTION)
            com.ComposeJava.updaterSet(composer, density, com.ComposeScopes.SET_DENSITY)
            val applier = LayoutNodeOwner.Companion.noOpSetter
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != scopeHash) {
                com.ComposeJava.updaterSet(composer, scopeHash, applier)
            }
            com.ComposeJava.updaterSet(composer, fused, com.ComposeScopes.SET_MODIFIER)
            ContentContainer.show(
                0.0f,
                0,
                16382,
                composer,
                null,
                null,
                ComposeUtils2.rememberHandlerWithKey(1502632721, true, AllAlertsComposable(state, listener), composer),
                null,
                null,
                null,
                null,
                modifier,
                null,
                null,
                false
            )
            // Closes the node opened by startReusableNode, after the container content has been
            // emitted.
            composer.endNode()
        } else {
            // Leaves the previously composed content untouched.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
