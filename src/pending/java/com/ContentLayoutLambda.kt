package com

import androidx.compose.foundation.layout.HorizontalAlignElement

class ContentLayoutLambda(
    @JvmField val content: Function2<androidx.compose.runtime.a, Int, Unit>
) : ArityLambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.a
        // Only bits 0-1 of the flags are examined here. content is always invoked with 0 rather
        // than these flags.
        if (((p2 as Number).toInt() and 3) == 2 && composer.j()) {
            composer.E()
        } else {
            val modifier = androidx.compose.foundation.layout.f.e(androidx.compose.ui.d.a.a, Dimensions.standard)
                .l(HorizontalAlignElement(AlignmentSet.defaults.centerHorizontally))
            val measurePolicy = BoxLayouts.measurePolicy(AlignmentSet.defaults.topStart, false)
            val compositeKeyHash = composer.H()
            val locals = composer.n()
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = UiNode.Setters.factory
            // When k() is null, invalidApplier is called and the method never reaches node
            // emission.
            if (composer.k() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.g()) {
                composer.D(factory)
            } else {
                composer.o()
            }
            Updaters.set(composer, measurePolicy, UiNode.Setters.setMeasurePolicy)
            Updaters.set(composer, locals, UiNode.Setters.setLocals)
            val setCompositeKeyHash = UiNode.Setters.setCompositeKeyHash
            // The key hash setter runs only when g() is true or x() differs from the hash, so an
            // unchanged hash is not written again.
            if (composer.g() || composer.x() != compositeKeyHash) {
                HashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updaters.set(composer, materialized, UiNode.Setters.setModifier)
            // content runs only after the measure policy, locals, key hash and modifier have been
            // set, and before r().
            content.invoke(composer, 0)
            composer.r()
        }
        return Unit
    }
}
