/*
 * Composable lambda for one tab: it emits a layout node and, inside it, an action button followed
 * by sized text, both showing the label. The node is created when the composer is inserting and
 * reused otherwise, and its measure policy, composition locals and modifier are set through
 * updaterSet. The clipToBounds value is read at composition time and passed to the button.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TabItemContent(private val label: String, 
                     private val tabModifier: Modifier, 
                     private val tabPadding: IconSpec, 
                     private val isActiveListener: Function0<Unit>, 
                     private val tabPaddingActive: IconSpec, 
                     private val tabModifierActive: Function0<Unit>, 
                     private val paddingDp: CollapsingConnection, 
                     private val clipToBounds: ValueHolder<Boolean>) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val measurePolicy = RememberedAlignments.rememberAlignment(
                LayoutAlgorithms.defaultArrangement,
                ColorBoundsProvider.Presets.defaultAlignment,
                composer,
                0,
            )
            val compoundKeyHash = composer.currentCompoundKeyHash
            val changed = compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            // The node gets the bare Modifier; tabModifier goes only to the button.
            val materializedModifier = com.ComposeScopes.materializeModifier(composer, Modifier)
            if (composer.applier == null) {
                ApplierChecks.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(com.ComposeScopes.NODE_CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_LAYOUT_DIRECTION)
            com.ComposeJava.updaterSet(composer, localMap, com.ComposeScopes.SET_DENSITY)
            val setter = LayoutNodeOwner.Companion.noOpSetter
            // The key hash is written on insert or when the remembered value differs from it.
            if (composer.inserting || composer.rememberedValue() != changed) {
                NodeKeyHash.update(changed, composer, changed, setter)
            }
            com.ComposeJava.updaterSet(composer, materializedModifier, com.ComposeScopes.SET_MODIFIER)
            val tabSize = this.clipToBounds.value
            ActionChips.ActionButton(
                this.label, this.tabModifier, this.tabPadding, this.isActiveListener, this.tabPaddingActive, this.tabModifierActive, tabSize, composer, 0, 0
            )
            DemoScreens.SizedTextLayout(
                this.label, this.paddingDp, composer, 0
            )
            // Closes the node opened by startNode, so the button and text become its children.
            composer.endNode()
        }
        return
    }
}
