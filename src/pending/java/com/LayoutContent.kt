package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Composable content for a selectable row: one layout node holding the label and, only when
 * selected, the icon.
 */
class LayoutContent(
    val content: ColorBoundsProvider,
    val text: String,
    colors: LayoutExtra,
    val selected: Boolean,
    val style: LayoutStyle,
    val icon: IconResource,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, scopeIdx: Int) {
        if (scopeIdx and 3 == 2 && composer.j()) {
            composer.E()
            return
        }
        val measurePolicy = LayoutPolicies.measurePolicy(
            content,
            false
        )
        // The hash is computed before the node is started, so it identifies this call site's
        // position.
        val compositeKeyHashCode = composer.l().hashCode()
        val localMap = composer.n()
        val localModifier = androidx.compose.ui.c.c(composer, Modifier)
        val factory = ComposeUiNode.Constructor
        if (composer.k() == null) {
            ApplierErrors.missingApplier()
        }
        composer.C()
        if (composer.g()) {
            composer.D(factory)
        } else {
            composer.o()
        }
        ComposeUpdater.set(
            composer,
            measurePolicy,
            ComposeUiNode.SetMeasurePolicy
        )
        ComposeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val hashSetter = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when the first check holds or the stored value differs from
        // this hash, which skips redundant writes.
        if (composer.g() || composer.x() != compositeKeyHashCode) {
            CompositeKeyHashes.update(
                compositeKeyHashCode,
                composer,
                compositeKeyHashCode,
                hashSetter
            )
        }
        ComposeUpdater.set(composer, localModifier, ComposeUiNode.SetModifier)
        composer.M(-576115494)
        val textStyle = style.colors(AppTheme.current(composer))
        SelectableItems.label(text, selected, textStyle, composer, 0)
        composer.G()
        composer.M(-1265502152)
        // The icon appears only while selected. The surrounding group is opened and closed either
        // way, so the slot layout keeps the same shape.
        if (selected) {
            SelectableItems.selectedIcon(icon.resId, composer, 0)
        }
        composer.G()
        composer.r()
    }
}
