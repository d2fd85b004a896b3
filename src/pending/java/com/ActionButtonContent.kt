/*
 * Emits one layout node with a top-start box measure policy and a fill modifier, then places an
 * ErrorContent inside it whose retry action is a ClickCallback built from onClick.
 */
package com

import androidx.compose.foundation.layout.FillElement

class ActionButtonContent(
    private val onClick: EventHandler<UiAction>,
) : ComposableContent {
    override fun invoke(scope: LayoutScope, composer: androidx.compose.runtime.a, changed: Int) {
        // The test passes only when bit 0x10 of changed is set and bit 0x01 is clear: 16 passes,
        // while 17 and 0 do not.
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.E()
        } else {
            val fill: FillElement = androidx.compose.foundation.layout.h.c
            val measurePolicy =
                boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = composer.l().hashCode()
            val localMap = composer.n()
            val modifier = androidx.compose.ui.c.c(composer, fill)
            val constructor =
                LayoutNodeOwner.constructor
            if (composer.k() == null) {
                invalidApplier()
            }
            composer.C()
            if (composer.g()) composer.D(constructor) else composer.o()
            // The node's measure policy, composition-local map, composite key hash and modifier
            // are set in this order before the child content is emitted.
            setNodeValue(
                composer, measurePolicy, LayoutNodeOwner.setMeasurePolicy
            )
            setNodeValue(composer, localMap, LayoutNodeOwner.setCompositionLocalMap)
            val setKeyHash =
                LayoutNodeOwner.setCompositeKeyHash
            // The key hash is written when composer.g() is true or when composer.x() returns a
            // value other than keyHash.
            if (composer.g() || composer.x() != keyHash) {
                updateCompositeKeyHash(
                    keyHash, composer, keyHash, setKeyHash
                )
            }
            setNodeValue(composer, modifier, LayoutNodeOwner.setModifier)
            val boxScope =
                androidx.compose.foundation.layout.b.a_4
            val center =
                Alignments.center
            val contentModifier = androidx.compose.foundation.layout.f.h(
                boxScope.a(androidx.compose.ui.d.a.a, center).l(androidx.compose.foundation.layout.h.a_4),
                0f,
                24f,
                1,
            )
            composer.M(0x4C5DE2)
            val handler = onClick
            val handlerChanged = composer.L(handler)
            var callback = composer.x()
            // A new ClickCallback is built only when the handler check reports a change or the
            // value read back equals the runtime sentinel; otherwise the value read back is passed
            // on as it is.
            if (handlerChanged || callback == androidx.compose.runtime.a.a_2.a) {
                callback = ClickCallback(
                    handler,
                    0
                )
                composer.q(callback)
            }
            // ErrorContent receives this value as a () -> Unit, so its retry action runs the
            // ClickCallback that wraps onClick.
            val onRetry =
                callback as () -> Unit
            composer.G()
            ErrorContent(contentModifier, null, null, null, null, onRetry, composer, 0, 0x1E)
            composer.r()
        }
    }
}
