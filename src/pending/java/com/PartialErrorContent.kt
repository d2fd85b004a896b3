package com

class PartialErrorContent(@JvmField val onRetry: EventHandler<UiEvent>) : ComposableContent {

    override fun invoke(scope: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.a
        // Masking with 0x11 and comparing with 16 means bit 4 is set and bit 0 clear; any other
        // pattern always runs the layout branch.
        if (((changedFlags as Number).toInt() and 0x11) == 16 && composer.j()) {
            composer.E()
        } else {
            val fillModifier = androidx.compose.foundation.layout.h.c
            val measurePolicy = BoxLayouts.measurePolicy(ColorBoundsProvider.Presets.defaultAlignment, false)
            val compositeKeyHash = composer.l().hashCode()
            val localMap = composer.n()
            val modifier = androidx.compose.ui.c.c(composer, fillModifier)
            val factory = LayoutNodeOwner.Companion.nodeFactory
            // An absent applier fails here, before any node is created or updated.
            if (composer.k() == null) {
                NodeChecks.failMissingApplier()
            }
            composer.C()
            if (composer.g()) {
                composer.D(factory)
            } else {
                composer.o()
            }
            NodeUpdaters.set(composer, measurePolicy, LayoutNodeOwner.Companion.measurePolicySetter)
            NodeUpdaters.set(composer, localMap, LayoutNodeOwner.Companion.localMapSetter)
            val keyHashSetter = LayoutNodeOwner.Companion.keyHashSetter
            // The key hash is written on first insertion or when the stored value differs, so an
            // unchanged node keeps its hash untouched.
            if (composer.g() || composer.x() != compositeKeyHash) {
                NodeHashUpdater.updateHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
            }
            NodeUpdaters.set(composer, modifier, LayoutNodeOwner.Companion.modifierSetter)

            val message = ComposeStrings.getString(com.pellaza.pa.markets.R.string.app_general_error_loading_partially_text, composer)
            val center = ColorBoundsProvider.Presets.contentAlignment
            val messageModifier = androidx.compose.foundation.layout.f.h(
                androidx.compose.foundation.layout.b.a_4.a(androidx.compose.ui.d.a.a, center)
                    .l(androidx.compose.foundation.layout.h.a_4),
                0.0f, 24f, 1
            )
            composer.M(5004770)
            val handler = onRetry
            val handlerChanged = composer.L(handler)
            // The retry callback is recreated only when the handler changes.
            var callback = composer.x()
            // A new callback is also built when the slot still holds the a_2.a marker, so the
            // first composition always stores one.
            if (handlerChanged || callback === androidx.compose.runtime.a.a_2.a) {
                callback = EventHandlerCallback(handler, 0)
                composer.q(callback)
            }
            // The stored slot value is the retry callback itself, so clicks reach whichever
            // handler was current when it was last rebuilt.
            val onClick = callback as Function0<Unit>
            composer.G()
            ErrorBanner.show(messageModifier, message, null, null, null, onClick, composer, 0, 28)
            composer.r()
        }
        return Unit
    }
}
