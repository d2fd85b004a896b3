/*
 * Emits one layout node whose measure policy comes from content, then fills it with a label styled
 * by the theme and, when selected, an icon. The node's measure policy, composition locals,
 * composite key hash and modifier are all set before any child is emitted. endNode closes the node
 * opened by startReusableNode.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LayoutContent(
    val content: ColorBoundsProvider,
    val text: String,
    colors: LayoutExtra,
    val selected: Boolean,
    val style: LayoutStyle,
    val icon: IconResource,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, scopeIdx: Int) {
        if (scopeIdx and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val measurePolicy = LayoutPolicies.measurePolicy(
            content,
            false
        )
        val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val localModifier = com.ComposeScopes.materializeModifier(composer, Modifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier == null) {
            ApplierErrors.missingApplier()
        }
        composer.startReusableNode()
        // A new node is created only on first insertion; on recomposition the existing node is
        // reused and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeUpdater.set(
            composer,
            measurePolicy,
            ComposeUiNode.SetMeasurePolicy
        )
        ComposeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val hashSetter = ComposeUiNode.SetCompositeKeyHash
        // The hash is written only on insertion or when the remembered value differs, which avoids
        // redundant node updates.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHashCode) {
            CompositeKeyHashes.update(
                compositeKeyHashCode,
                composer,
                compositeKeyHashCode,
                hashSetter
            )
        }
        ComposeUpdater.set(composer, localModifier, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-576115494)
        val textStyle = style.colors(AppTheme.current(composer))
        SelectableItems.label(text, selected, textStyle, composer, 0)
        composer.endReplaceGroup()
        // This group wraps the conditional icon so that its presence or absence does not shift the
        // slots of the code around it.
        composer.startReplaceGroup(-1265502152)
        if (selected) {
            SelectableItems.selectedIcon(icon.resId, composer, 0)
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
}
