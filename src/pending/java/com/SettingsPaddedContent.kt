/*
 * Wraps a column-scoped content lambda in one column layout node. The node is padded 16 dp at
 * start and end, and by topPadding and bottomPadding at top and bottom after density.intPxToDp
 * converts them. invoke skips to the group end when bits 0–1 of changed read 2 and the composer is
 * skipping. Otherwise it creates or reuses the node, sets its policy, composition locals, key hash
 * and modifier, calls content with ColumnScopeHolder.INSTANCE and flag 6, then ends the node.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class SettingsPaddedContent(
    val density: DensityScope,
    val topPadding: Int,
    val bottomPadding: Int,
    val content: ComposableContentFunction<ColumnScope, Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val spacing: Float = 16.0f
        // top and bottom are read from the density property here, before the local density below
        // shadows it with the composition local map.
        val top: Float = density.intPxToDp(this.topPadding)
        val bottom: Float = density.intPxToDp(this.bottomPadding)

        // padding takes start, top, end and bottom in that order, so spacing lands on both
        // horizontal sides.
        val paddedModifier = androidx.compose.ui.Modifier.Companion.padding(spacing.dp, top.dp, spacing.dp, bottom.dp)

        val columnPolicy = ColumnPolicies.rememberColumnPolicy(ArrangementPresets.verticalTop, Presets.start, composer, 0)

        val hash: Int = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val density = composer.currentCompositionLocalMap
        val finalModifier: Modifier = com.ComposeScopes.materializeModifier(composer, paddedModifier)

        // Node Factory - LayoutNode
        val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR

        // Applier null check
        if (composer.applier == null) {
            // A missing applier calls NullChecks.invalidApplier and then throws
            // NullPointerException before the node is started or content runs.
            NullChecks.invalidApplier()
            throw NullPointerException()
        }

        // Composer Tasks
        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        // Property Setters
        com.ComposeJava.updaterSet(composer, columnPolicy, com.ComposeScopes.SET_LAYOUT_DIRECTION)
        com.ComposeJava.updaterSet(composer, density, com.ComposeScopes.SET_DENSITY)

        // Group Hash Verification & Update
        val s = LayoutNodeOwner.Companion.getNoOpSetter()
        if (composer.inserting || composer.rememberedValue() != hash) {
            com.ComposeJava.updaterSet(composer, hash, s)
        }

        // Modifier Setter
        com.ComposeJava.updaterSet(composer, finalModifier, com.ComposeScopes.SET_MODIFIER)

        // Invoke the content lambda in the column scope
        this.content.invoke(ColumnScopeHolder.INSTANCE, composer, 6)

        composer.endNode()
    }
}
