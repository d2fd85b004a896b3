package com

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement

class WeightedAlignedContent(
    @JvmField val content: Function2<androidx.compose.runtime.a, Int, Unit>
) : BaseLambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedFlags: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.a
        // Masking with 3 and comparing with 2 means bit 1 is set and bit 0 clear; any other
        // pattern always lays out the content.
        if (((changedFlags as Number).toInt() and 3) == 2 && composer.j()) {
            composer.E()
        } else {
            val weight = 1.0f
            // This test rejects zero, negative weights and NaN, because NaN > 0 is false.
            if (!(weight > 0.0)) {
                ArgumentChecks.invalidArgument("invalid weight; must be greater than zero")
            }
            val modifier = androidx.compose.foundation.layout.f.e(
                LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, false),
                Paddings.standard
            ).l(HorizontalAlignElement(ColorBoundsProvider.Presets.horizontalAlignment))
            val measurePolicy = BoxLayouts.measurePolicy(ColorBoundsProvider.Presets.defaultAlignment, false)
            val compositeKeyHash = composer.H()
            val localMap = composer.n()
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = LayoutNodeOwner.Companion.nodeFactory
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
            // The hash is written on insertion or when the stored one differs, leaving an
            // unchanged node alone.
            if (composer.g() || composer.x() != compositeKeyHash) {
                NodeHashUpdater.updateHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
            }
            NodeUpdaters.set(composer, materialized, LayoutNodeOwner.Companion.modifierSetter)
            // Content runs only after the measure policy, locals, hash and modifier are set, so
            // its children attach to a fully configured node.
            content.invoke(composer, 0)
            composer.r()
        }
        return Unit
    }
}
