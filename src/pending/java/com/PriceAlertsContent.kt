package com

import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter

class PriceAlertsContent(
    private val modifier: ContainerOptions,
    private val state: AllAlertsState,
    private val listener: AlertCallbackAdapter
) : ComposableContentFunction3 {

    override fun invoke(dimsArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val dims = dimsArg as Dimensions
        val composer = composerArg as androidx.compose.runtime.a
        val intFlags = (flagsArg as Number).toInt()
        // When the caller leaves the dims bits (mask 6) unset, the composer compares dims with its
        // stored value and records changed (4) or unchanged (2) in the flags.
        val mask = if ((intFlags and 6) == 0) intFlags or (if (composer.L(dims)) 4 else 2) else intFlags
        // Skip when the padding argument is unchanged and the composer allows skipping
        if ((mask and 19) != 18 || !composer.j()) {
            val colModifier = androidx.compose.foundation.layout.f.e(androidx.compose.ui.d.a.a, dims)
            val centerPolicy = BoxPolicies.measurePolicy(ColorBoundsProvider.Presets.topStart, false)
            val scopeHash = composer.l().hashCode()
            val density = composer.n()
            val fused = androidx.compose.ui.c.c(composer, colModifier)
            val factory = LayoutNodeOwner.Companion.nodeFactory
            // Emitting a layout node requires a composer applier; a null applier fails here before
            // any node is started.
            if (composer.k() == null) ApplierChecks.invalidApplier()
            composer.C()
            // While the composer is inserting, a new node is created with the factory; otherwise
            // the existing node is reused.
            if (composer.g()) composer.D(factory) else composer.o()

            // Layout node wrapping the container, padded by the given insets
            ComposerUpdater.set(composer, centerPolicy, LayoutNodeOwner.Companion.layoutDirectionSetter)
            ComposerUpdater.set(composer, density, LayoutNodeOwner.Companion.densitySetter)
            val applier = LayoutNodeOwner.Companion.noOpSetter
            // The key hash is written only for a new node or when the stored value differs from
            // scopeHash.
            if (composer.g() || composer.x() != scopeHash) {
                KeyHashUpdater.update(scopeHash, composer, scopeHash, applier)
            }
            ComposerUpdater.set(composer, fused, LayoutNodeOwner.Companion.modifierSetter)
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
            // Ends the node opened above; every start must have a matching end.
            composer.r()
        } else {
            composer.E()
        }
        return Unit
    }
}
