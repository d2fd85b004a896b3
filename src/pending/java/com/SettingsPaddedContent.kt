package com

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.a
import androidx.compose.ui.c
import androidx.compose.ui.d

/**
 * This wraps content in a column padded 16 on each side, with top and bottom taken from pixel
 * values converted to dp.
 */
class SettingsPaddedContent(
    val density: DensityScope,
    val topPadding: Int,
    val bottomPadding: Int,
    val content: ComposableContentFunction<ColumnScope, a, Int, Unit>
) : Function2<a, Int, Unit> {
    override fun invoke(composer: a, changed: Int) {
        if ((changed and 3) == 2 && composer.j()) {
            composer.E()
            return
        }

        val spacing: Float = 16.0f
        // The top and bottom paddings arrive in pixels and are converted through density. For
        // example, 32 px at density 2 becomes 16 dp.
        val top: Float = density.intPxToDp(this.topPadding)
        val bottom: Float = density.intPxToDp(this.bottomPadding)

        val paddedModifier = f.i(
            d.a.a,
            spacing,
            top,
            spacing,
            bottom
        )

        val columnPolicy = ColumnPolicies.rememberColumnPolicy(ArrangementPresets.verticalTop, Presets.start, composer, 0)

        val hash: Int = java.lang.Long.hashCode(composer.l())
        val density = composer.n()
        val finalModifier: d = c.c(composer, paddedModifier)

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

        // Invoke the content lambda in the column scope
        this.content.invoke(ColumnScopeHolder.INSTANCE, composer, 6)

        composer.r()
    }
}
