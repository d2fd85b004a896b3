/*
 * Composes one page of a month pager. It moves the given month forward by the page index and emits
 * a box layout node that holds that month's content. It follows the Compose calling convention:
 * flags carry change bits for scope and index, and when both are unchanged and the composer may
 * skip, the whole group is skipped. The node is created on first insertion and reused after that,
 * with its measure policy, composition locals, key hash and modifier applied through updater
 * setters.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

public class BoxedContentComposable(
    public val calendarModel: CalendarModel,
    public val month: CalendarMonth,
    public val onDateSelected: (Long) -> Unit,
    public val date: CalendarDate,
    public val selectedTimeMillis: Long?,
    public val dateFormatter: DateFormatter,
    public val style: CalendarStyle,
    public val config: CalendarConfig
) : Function4<LayoutScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LayoutScope, index: Int, composer: Composer, flags: Int) {
        var changed = flags
        // When the caller gave no change info for scope, the composer is asked: 4 records changed
        // and 2 records unchanged.
        if (flags and 6 == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (flags and 48 == 0) {
            // The same check is done for index in the next bit pair, where 32 records changed and
            // 16 records unchanged.
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Traced example: with flags 146 neither parameter is queried, 146 and 147 gives 146, and
        // the xor gives 0. The body is then skipped if composer.skipping is true.
        if ((changed and 147 xor 146) != 0 || !composer.skipping) {
            // The page index counts months forward from month, for example index 2 from January
            // gives March.
            val displayedMonth: CalendarMonth = this.calendarModel.plusMonths(this.month, index)
            val modifierValue: Modifier = scope.modifier()
            val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(LayoutAlignment.topStart, false)
            val currentValue: Int = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializeValue2: Modifier = composer.materializeModifier(modifierValue)
            val applierValue = LayoutNodeOwner.nodeFactory
            // A missing applier is reported before any node work starts.
            if (composer.applier == null) {
                com.ComposeScopes.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting. Otherwise the existing node at this position
            // is reused.
            when {
                composer.inserting -> {
                    composer.createNode(applierValue)
                }
                else -> {
                    composer.useNode()
                }
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, LayoutNodeOwner.measurePolicySetter)
            com.ComposeJava.updaterSet(composer, localMap, LayoutNodeOwner.localMapSetter)
            val hashSetter = LayoutNodeOwner.compositeKeyHashSetter
            // Store the key hash only for a new node or when it changed
            if (composer.inserting || composer.rememberedValue() != currentValue) {
                CompositeKeyHashes.update(currentValue, composer, currentValue, hashSetter)
            }
            com.ComposeJava.updaterSet(composer, materializeValue2, LayoutNodeOwner.modifierSetter)
            val dateMillis: Long = this.date.utcTimeMillis
            // The node stays open while the month content composes, so that content becomes its
            // children until endNode closes it.
            CalendarMonthContent.renderContent(
                displayedMonth,
                this.onDateSelected,
                dateMillis,
                this.selectedTimeMillis,
                this.dateFormatter,
                this.style,
                this.config,
                composer,
                221184
            )
            composer.endNode()
            return
        }
        // On skip, the group's previous content is kept as it is.
        composer.skipToGroupEnd()
    }
}
