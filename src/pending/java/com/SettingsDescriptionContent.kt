/*
 * Renders a title header and, when the description has text, an 8f spacer followed by the
 * description as annotated text in the body style, inside one column layout node with a top/start
 * policy. invoke returns after E() when bits 0–1 of changed read 2 and j() returns true. Otherwise
 * it calls D or o depending on g(), sets the node's policy, density, key hash and modifier, emits
 * the children and ends with r().
 */
package com

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.a
import androidx.compose.ui.c
import androidx.compose.ui.d

class SettingsDescriptionContent(val title: String, val description: DateBound) : Function2<a, Int, Unit> {
    override fun invoke(composer: a, changed: Int) {
        if ((changed and 3) == 2 && composer.j()) {
            composer.E()
            return
        }

        val spacing: Float = 16.0f
        val animatedModifier = androidx.compose.animation.e.a(
            f.h(
                d.a.a,
                spacing,
                0.0f,
                2
            )
        )

        val columnPolicy = ColumnPolicies.rememberColumnPolicy(ArrangementPresets.verticalTop, Presets.start, composer, 0)

        // The hash comes from l() as a Long folded to an Int by Long.hashCode, and is compared
        // with x() at the update step below.
        val hash: Int = java.lang.Long.hashCode(composer.l())
        val density = composer.n()
        val finalModifier: d = c.c(composer, animatedModifier)

        // LayoutNode Factory
        val nodeFactory = LayoutNodeOwner.Companion.getNodeFactory()

        // Applier null check
        if (composer.k() == null) {
            // A null k() calls NullChecks.invalidApplier and then throws NullPointerException, so
            // no node is emitted.
            NullChecks.invalidApplier()
            throw NullPointerException()
        }

        // Runtime Dispatch
        composer.C()

        if (composer.g()) {
            composer.D(nodeFactory)
        } else {
            composer.o()
        }

        // Parameter Setters (Setting node policies)
        ComposerUpdater.set(composer, columnPolicy, LayoutNodeOwner.Companion.getLayoutDirectionSetter())
        ComposerUpdater.set(composer, density, LayoutNodeOwner.Companion.getDensitySetter())

        // Hash Group Mismatch Validation
        val s = LayoutNodeOwner.Companion.getNoOpSetter()
        // KeyHashUpdater.update runs only when g() is true or x() differs from the hash.
        if (composer.g() || composer.x() != hash) {
            KeyHashUpdater.update(hash, composer, hash, s)
        }

        // Modifier Reference Assignment
        ComposerUpdater.set(composer, finalModifier, LayoutNodeOwner.Companion.getModifierSetter())

        // Title header
        HeaderComponents.header(this.title, 0.0f, 0.0f, 0.0f, 0, composer, 24576, 14)

        // Description shown only when it is not empty
        composer.M(818073883)
        if (this.description.text.length > 0) {
            // Add padding spacer (8.dp)
            SpacerHelper.addSpacer(composer, 1009869069, d.a.a, 8.0f, composer)

            val bodyMedium = AppTheme.typography(composer).body

            TextComponents.annotatedText(
                this.description,
                null,
                0L,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                bodyMedium,
                composer,
                0,
                0,
                131070
            )
        }
        composer.G()

        composer.r()
    }

}
