/*
 * Emits one layout node tagged with the "Container" layout id, which draws behind itself from the
 * dimensions state and palette and places the given content inside with a top-start policy. The
 * node goes through the composer's usual sequence: start, create or reuse, set the measure policy,
 * locals, key hash and modifier, run the content, then end.
 */
package com

import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.layoutId

class StateContainerLambda(
    val state: StateHolder<Dimensions>,
    val colors: Palette,
    val content: (androidx.compose.runtime.Composer, Int) -> Unit
) : ArityLambda(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // Flags whose low two bits equal 2 mean nothing changed, so the group is skipped when the
        // composer allows it.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val taggedModifier = androidx.compose.ui.Modifier.Companion.layoutId("Container")
            // The state is passed as a property reference, not its current value, so it is read
            // wherever PaddingOffsetFunction calls it.
            val drawnModifier = taggedModifier.drawBehind(PaddingOffsetFunction(state::value, colors))
            val measurePolicy = ContainerPolicies.policyFor(ContentAlignment.Defaults.topStart, true)
            val compositeKeyHash = p1.compoundKeyHash
            val localMap = p1.currentCompositionLocalMap
            val materialized = com.ComposeScopes.materializeModifier(p1, drawnModifier)
            val factory = com.ComposeScopes.NODE_CONSTRUCTOR
            if (p1.applier == null) {
                com.ComposeScopes.invalidApplier()
            }
            // emits the container layout node and its content
            p1.startReusableNode()
            // A node is created only during insertion; otherwise the existing node is reused.
            if (p1.inserting) {
                p1.createNode(factory)
            } else {
                p1.useNode()
            }
            com.ComposeJava.updaterSet(p1, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(p1, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The key hash is set on insertion or when it differs from the remembered value.
            if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                KeyHashUpdates.update(compositeKeyHash, p1, compositeKeyHash, setKeyHash)
            }
            com.ComposeJava.updaterSet(p1, materialized, com.ComposeScopes.SET_MODIFIER)
            // Content runs before endNode, so what it emits nests under this node.
            content.invoke(p1, 0)
            p1.endNode()
        }
    }
}
