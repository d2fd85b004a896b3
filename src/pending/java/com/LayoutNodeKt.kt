/*
 * Emits a reusable LayoutNode through ReusableComposeNode and creates it with
 * LayoutNode.Constructor. In update it sets the node's measure policy, the current composition
 * locals, the materialized modifier and the composite key hash. content is composed as the node's
 * children.
 */
package com

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

@Composable
fun LayoutContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
    measurePolicy: MeasurePolicy
) {
    val compositeKeyHash = currentCompositeKeyHash.hashCode()
    // materialize resolves composed modifiers within the current composition, so the node receives
    // a plain modifier chain.
    val materialized = currentComposer.materialize(modifier)
    val localMap = currentComposer.currentCompositionLocalMap

    ReusableComposeNode<LayoutNode, Applier<Any>>(
        factory = LayoutNode.Constructor,
        update = {
            set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            init { }
            set(materialized, ComposeUiNode.SetModifier)
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        },
        content = content
    )
}
