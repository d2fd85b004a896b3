package com

/**
 * Emits a container node tagged "Container" whose drawing depends on state and colors.
 */
class StateContainerLambda(
    val state: StateHolder<Dimensions>,
    val colors: Palette,
    val content: (androidx.compose.runtime.a, Int) -> Unit
) : ArityLambda(2), Function2<androidx.compose.runtime.a, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.a, p2: Int) {
        // p1.j() is consulted only when the low two bits of p2 equal 2; otherwise the full body
        // runs.
        if ((p2 and 3) == 2 && p1.j()) {
            p1.E()
        } else {
            val taggedModifier = androidx.compose.ui.layout.h.b(androidx.compose.ui.d.a.a, "Container")
            val drawnModifier = androidx.compose.ui.draw.a.c(
                taggedModifier,
                PaddingOffsetFunction(state::value, colors)
            )
            val measurePolicy = ContainerPolicies.policyFor(ContentAlignment.Defaults.topStart, true)
            val compositeKeyHash = p1.H()
            val localMap = p1.n()
            val materialized = androidx.compose.ui.c.c(p1, drawnModifier)
            val factory = NodeSetters.factory
            // A null p1.k() reaches invalidApplier before any node is started.
            if (p1.k() == null) {
                ComposeErrors.invalidApplier()
            }
            // emits the container layout node and its content
            p1.C()
            if (p1.g()) {
                p1.D(factory)
            } else {
                p1.o()
            }
            NodeUpdater.set(p1, measurePolicy, NodeSetters.setPolicy)
            NodeUpdater.set(p1, localMap, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only when p1.g() holds or the stored value differs.
            if (p1.g() || p1.x() != compositeKeyHash) {
                KeyHashUpdates.update(compositeKeyHash, p1, compositeKeyHash, setKeyHash)
            }
            NodeUpdater.set(p1, materialized, NodeSetters.setModifier)
            // Content receives 0 as its flags, after the node setters and before p1.r().
            content.invoke(p1, 0)
            p1.r()
        }
    }
}
