/*
 * Emits one list row per call through the Compose composer API; the caller supplies a layout
 * scope, the row index, the composer and change flags. It first records which arguments changed.
 * When nothing relevant changed it skips the whole group. Otherwise it opens a replace group,
 * emits a layout node with two text children and closes the group again. items is read by index
 * and symbols is scanned to count matches, while rowCount only decides whether a trailing spacer
 * follows, so its size should track items. The start and end calls on the composer must stay
 * balanced in the order shown.
 */
package com

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

// Row with an item's title and the number of symbols matching it; every row but the last is followed by a spacer.
class ItemRowContent(
    val items: ArrayList<TabBarUiState.PositionItem>,
    val rowCount: ArrayList<*>,
    val symbols: List<TabBarUiState.SymbolEntry>
) :
    QuadFunction<LayoutScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LayoutScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // Bits 0x6 describe scope. When they are unset, the composer is asked whether scope
        // changed, and 4 (changed) or 2 (same) is stored.
        if ((changed and 0x6) == 0)
            changed =
                changed or if (composer.changed(scope)) 4 else 2
        // Bits 0x30 do the same for index, storing 32 if it changed and 16 if not.
        if ((changed and 0x30) == 0)
            changed =
                changed or if (composer.changed(index)) 32 else 16
        // The first argument is false only when the bits under 0x93 equal exactly 146 (0x92). In
        // every other case the row body runs.
        if (composer.shouldExecute((changed and 0x93) != 146, changed and 1)) {
            val item = items[index]
            composer.startReplaceGroup(-443076079)
            val measurePolicy = ArrangementPresets.rememberAlignment(
                LayoutAlgorithms.start,
                ColorBoundsProvider.Presets.rowVerticalAlignment,
                composer,
                0
            )
            val currentDensity = composer.compositeKeyHashCode.hashCode()
            val localDensity = composer.currentCompositionLocalMap
            val materialize = com.ComposeScopes.materializeModifier(composer, Modifier)
            val constructor = com.ComposeScopes.NODE_CONSTRUCTOR
            if (composer.applier == null) {
                ApplierChecks.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_LAYOUT_DIRECTION)
            com.ComposeJava.updaterSet(composer, localDensity, com.ComposeScopes.SET_DENSITY)
            val localMeasurePolicy = LayoutNodeOwner.Companion.noOpSetter
            // The key hash is written only on first insertion or when the remembered value
            // differs, so recompositions with the same hash skip the update.
            if (composer.inserting || composer.rememberedValue() != currentDensity) {
                CompositionHelper.updateKeyHash(currentDensity, composer, currentDensity, localMeasurePolicy)
            }
            com.ComposeJava.updaterSet(composer, materialize, com.ComposeScopes.SET_MODIFIER)
            val titleStyle = AppTheme.typography(composer).bodyStyle
            TextComponents.text(
                item.title,
                null,
                AppTheme.colors(composer).textColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                0,
                0,
                65530
            )
            CompositeHelper.beginGroup(composer, 1009869069, Modifier, 8, composer)

            // Counts the entries whose symbol equals this item's. For example, three matches show
            // "3" and none shows "0".
            val countItem =
                symbols.count { it.symbol == item.symbol }

            if (!(1.0f > 0.0)) {
                ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set to true gives the count text the width left over in the
            // row.
            val element = LayoutWeightElement(1.0f, true)
            val countText = countItem.toString()
            val countStyle = AppTheme.typography(composer).bodyStyle
            TextComponents.text(
                countText,
                element,
                AppTheme.colors(composer).textColor,
                0L,
                null,
                0L,
                TextAlignValue(6),
                0L,
                0,
                false,
                0,
                0,
                null,
                countStyle,
                composer,
                0,
                0,
                65016
            )
            composer.endNode()
            composer.startReplaceGroup(-1261187611)
            // Compares against rowCount, not items. With a size of 5, rows 0 to 3 get a 16.dp
            // spacer and row 4 gets none.
            if (index != rowCount.size - 1) {
                SpacerComposable.spacer(composer, Modifier.height(16.dp))
            }
            // Closes the spacer group first, then the row group opened before the layout node.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            // No argument changed, so the previously composed row is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
