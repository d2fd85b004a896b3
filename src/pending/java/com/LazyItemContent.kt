package com

import androidx.compose.runtime.a

object LazyItemContent : ComposableContent {
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as a
        val changed = (rawChanged as Number).toInt()
        // Same test as the other contents: bit 4 set, bit 0 clear and j() true selects E()
        // instead.
        if ((changed and 17) xor 16 != 0 || !composer.j()) {
            // Inlined box layout: padded 32 from the top, content centered
            val modifier: androidx.compose.ui.d = androidx.compose.foundation.layout.f.j(
                androidx.compose.foundation.layout.h.a_4, 0.0f, 32f, 0.0f, 0.0f, 13
            )
            val measurePolicy = BoxLayouts.measurePolicyFor(ContentAlignment.Defaults.center, false)
            // Read before the node is started, so the hash reflects the enclosing position.
            val hashCode = composer.l().hashCode()
            val localValues = composer.n()
            val materializedModifier: androidx.compose.ui.d = androidx.compose.ui.c.c(composer, modifier)
            val nodeFactory = UiNode.Companion.nodeFactory
            // failInvalidApplier is expected to throw. The NullPointerException covers the case
            // where it returns.
            if (composer.k() == null) {
                ComposerChecks.failInvalidApplier()
                throw NullPointerException()
            }
            composer.C()
            // When g() is true a new node is built from nodeFactory; otherwise the existing one is
            // reused through o().
            if (composer.g()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.setMeasurePolicy)
            NodeUpdater.set(composer, localValues, UiNode.Companion.setLocalValues)
            val setCompositeKeyHash = UiNode.Companion.setCompositeKeyHash
            // The key hash is written only for a new node or when the stored value differs.
            if (composer.g() || composer.x() != hashCode) {
                CompositeKeyHashes.update(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, UiNode.Companion.setModifier)
            ProgressIndicator.Content(null, 0L, 0, null, composer, 0, 15)
            // Must pair with C() above, after the child content is emitted.
            composer.r()
        } else {
            composer.E()
        }
        return Unit
    }
}
