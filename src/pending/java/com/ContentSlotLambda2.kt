package com

class ContentSlotLambda2(
    @JvmField val content: ComposableContentFunction<RowContentScope, androidx.compose.runtime.a, Int, Unit>
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.a
        // Low bits equal to 2 mean no input changed. Together with composer.j(), this skips
        // emitting the row.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.j()) {
            composer.E()
        } else {
            val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(
                LayoutArrangement.center,
                Alignments.Defaults.centerVertically,
                composer,
                54
            )
            val hashCode = composer.H()
            val localMap = composer.n()
            val materialized = androidx.compose.ui.c.c(composer, androidx.compose.ui.d.a.a)
            val nodeFactory = UiNode.Defaults.nodeFactory
            // Emitting a node needs a non-null composer.k(). Without it the error is reported and
            // a NullPointerException follows.
            if (composer.k() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.g()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            NodeUpdater.set(composer, rowPolicy, UiNode.Defaults.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.Defaults.setLocalMap)
            val setCompositeKeyHash = UiNode.Defaults.setCompositeKeyHash
            // The key hash is written on first insert or when it differs from the stored value, so
            // unchanged rows skip the write.
            if (composer.g() || composer.x() != hashCode) {
                CompositeKeyHashUpdater.update(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.Defaults.setModifier)
            // The content runs after the node's policy, locals and modifier are set, so its
            // children join this row.
            this.content.invoke(RowScopeImplementation.instance, composer, 6)
            composer.r()
        }
        return Unit
    }
}
