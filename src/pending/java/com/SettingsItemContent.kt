package com

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.a
import androidx.compose.ui.c
import androidx.compose.ui.d

/**
 * This builds a column of the button row from SettingsItem, with an optional supporting text under
 * it and 16-unit horizontal padding.
 */
class SettingsItemContent(
    val primaryLabel: String?,
    val primaryStatus: ButtonStatus?,
    val onPrimaryClick: (() -> Unit)?,
    val secondaryLabel: String?,
    val secondaryStatus: ButtonStatus?,
    val onSecondaryClick: (() -> Unit)?,
    val vertical: Boolean,
    val supportingText: String?
) : Function2<a, Int, Unit> {
    override fun invoke(composer: a, changed: Int) {
        // The low bits equal to 2 mean no input changed. The body is then skipped whenever the
        // composer allows it.
        if ((changed and 3) == 2 && composer.j()) {
            composer.E()
            return
        }
        val spacing: Float = 16.0f
        val modifier: d = androidx.compose.animation.e.a(
            f.h(
                d.a.a,
                spacing,
                0.0f,
                2
            )
        )
        val columnPolicy = ColumnPolicies.rememberColumnPolicy(ArrangementPresets.verticalTop, Presets.start, composer, 0)

        val hash: Int = java.lang.Long.hashCode(composer.l())
        val density = composer.n()
        val finalModifier: d = c.c(composer, modifier)

        // Node Factory - LayoutNode
        val nodeFactory = LayoutNodeOwner.Companion.getNodeFactory()

        // Applier null check
        if (composer.k() == null) {
            NullChecks.invalidApplier()
            throw NullPointerException()
        }

        // Composer Tasks
        composer.C()

        if (composer.g()) {
            composer.D(nodeFactory)
        } else {
            composer.o()
        }

        // Property Setters
        ComposerUpdater.set(composer, columnPolicy, LayoutNodeOwner.Companion.getLayoutDirectionSetter())
        ComposerUpdater.set(composer, density, LayoutNodeOwner.Companion.getDensitySetter())

        // Group Hash Verification & Update
        val s = LayoutNodeOwner.Companion.getNoOpSetter()
        if (composer.g() || composer.x() != hash) {
            KeyHashUpdater.update(hash, composer, hash, s)
        }

        // Modifier Setter
        ComposerUpdater.set(composer, finalModifier, LayoutNodeOwner.Companion.getModifierSetter())

        // Top spacing before the buttons
        SpacerHelper.addSpacer(composer, 1009869069, d.a.a, 12f, composer)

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
        composer.M(461060298)
        // With null supportingText, neither the 4-unit spacer nor the text is emitted. The group
        // marker is still balanced by G below.
        if (supportingText != null) {
            SpacerHelper.addSpacer(composer, 1009869069, d.a.a, 4f, composer)

            val bodySmall = AppTheme.typography(composer).body
            val onSurfaceVariantColor = AppTheme.colors(composer).supportingTextColor
            TextComponents.text(
                supportingText,
                h.a_4,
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
        composer.G()

        // Final 16dp vertical spacer
        composer.M(1009869069)
        val endPadding: d = h.k(d.a.a, spacing)
        SpacerComposable.spacer(composer, endPadding)
        composer.G()

        // This closes the node opened by C above. Every exit after C must reach this call.
        composer.r()
    }

}
