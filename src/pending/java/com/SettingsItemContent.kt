/*
 * Renders one column layout node: a 12f spacer, a SettingsItem built from the button fields,
 * optional supporting text and a closing 16 dp spacer. The node's modifier is padding of 16 dp
 * horizontally and 0 vertically passed through e.a. invoke skips to the group end when bits 0–1 of
 * changed read 2 and the composer is skipping. Otherwise it creates or reuses the node, sets its
 * policy, composition locals, key hash and modifier, emits the children and closes with endNode.
 * SettingsItem receives changed 6, which leaves bit 0 clear, so its own skip test can still match.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

class SettingsItemContent(
    val primaryLabel: String?,
    val primaryStatus: ButtonStatus?,
    val onPrimaryClick: (() -> Unit)?,
    val secondaryLabel: String?,
    val secondaryStatus: ButtonStatus?,
    val onSecondaryClick: (() -> Unit)?,
    val vertical: Boolean,
    val supportingText: String?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val spacing: Float = 16.0f
        val modifier: Modifier = androidx.compose.animation.e.a(
            androidx.compose.ui.Modifier.Companion.padding(spacing.dp, 0f.dp)
        )
        val columnPolicy = ColumnPolicies.rememberColumnPolicy(ArrangementPresets.verticalTop, Presets.start, composer, 0)

        val hash: Int = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val density = composer.currentCompositionLocalMap
        val finalModifier: Modifier = com.ComposeScopes.materializeModifier(composer, modifier)

        // Node Factory - LayoutNode
        val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR

        // Applier null check
        if (composer.applier == null) {
            NullChecks.invalidApplier()
            throw NullPointerException()
        }

        // Composer Tasks
        composer.startReusableNode()

        // While inserting, the node does not exist yet, so createNode builds it from nodeFactory;
        // on later passes useNode takes the existing node.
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
        // The key hash is reapplied only when inserting or when rememberedValue() differs from it.
        if (composer.inserting || composer.rememberedValue() != hash) {
            com.ComposeJava.updaterSet(composer, hash, s)
        }

        // Modifier Setter
        com.ComposeJava.updaterSet(composer, finalModifier, com.ComposeScopes.SET_MODIFIER)

        // Top spacing before the buttons
        SpacerHelper.addSpacer(composer, 1009869069, androidx.compose.ui.Modifier.Companion, 12f, composer)

        // Internal child composable
        SettingsItem(
            primaryLabel,
            primaryStatus,
            onPrimaryClick,
            secondaryLabel,
            secondaryStatus,
            onSecondaryClick,
            vertical,
            composer,
            6
        )

        //Conditionally add supporting text if provided
        composer.startReplaceGroup(461060298)
        // startReplaceGroup above gives the optional text its own group, so switching
        // supportingText between null and a value replaces only that group. The text follows a 4f
        // spacer, fills the width and uses TextAlignment(3) and supportingTextColor. Its flag 48
        // marks the slot of the second argument, the modifier.
        if (supportingText != null) {
            SpacerHelper.addSpacer(composer, 1009869069, androidx.compose.ui.Modifier.Companion, 4f, composer)

            val bodySmall = AppTheme.typography(composer).body
            val onSurfaceVariantColor = AppTheme.colors(composer).supportingTextColor
            TextComponents.text(
                supportingText,
                androidx.compose.ui.Modifier.fillMaxWidth(),
                onSurfaceVariantColor,
                0L,
                null,
                0L,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                bodySmall,
                composer,
                48,
                0,
                65016
            )
        }
        composer.endReplaceGroup()

        // Final 16dp vertical spacer
        composer.startReplaceGroup(1009869069)
        // The closing spacer reuses spacing as a 16 dp square size inside its own replace group
        // keyed 1009869069.
        val endPadding: Modifier = androidx.compose.ui.Modifier.Companion.size(spacing.dp)
        SpacerComposable.spacer(composer, endPadding)
        composer.endReplaceGroup()

        composer.endNode()
    }

}
