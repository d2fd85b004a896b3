/*
 * Lays out one row for a labeled item inside a row node that is 44 dp tall, full width and padded.
 * The row holds an optional leading slot, a text label that fills the remaining width, and an
 * optional trailing slot. The label's alpha follows progress, and its alignment and end padding
 * depend on isActive and isStart.
 */
package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp

class LabeledContentSlot(
    val modifier: Modifier,
    val padding: PaddingValues,
    val leadingContent: Function3<RowContentScope, Composer, Int, Unit>?,
    val isActive: Boolean,
    val isStart: Boolean,
    val progress: ValueAnimatable<Float, SingleAxisVector>,
    val text: String,
    val trailingContent: Function3<RowContentScope, Composer, Int, Unit>?
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, invalidationState: Int) {
        // Low bits equal to 2 with skipping allowed mean nothing changed, so the row is not
        // rebuilt.
        if ((invalidationState and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val combinedModifier = this.modifier.height(44.dp).fillMaxWidth().padding(this.padding)
            val boxMeasurePolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.Defaults.centerVertically, composer, 48)
            val modifierKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val localMap = composer.currentCompositionLocalMap
            val composedModifier = composer.materializeModifier(combinedModifier)
            val composeNodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            
            if (composer.applier == null) com.ComposeScopes.invalidApplier()
            composer.startReusableNode()
            // The row node is created on first insertion and reused on later passes. It then
            // receives its measure policy, locals, key hash (only when new or different) and
            // modifier.
            if (composer.inserting) {
                composer.createNode(composeNodeFactory)
            } else {
                composer.useNode()
            }
            
            com.ComposeJava.updaterSet(composer, boxMeasurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            
            val modifierKeySetter = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != modifierKey) {
                RowKeyHashApplier.apply(modifierKey, composer, modifierKey, modifierKeySetter)
            }
            
            com.ComposeJava.updaterSet(composer, composedModifier, com.ComposeScopes.SET_MODIFIER)
            composer.startReplaceGroup(1273575945)
            
            val rowScope = RowContentScopeImpl.instance
            // Leading and trailing content get the shared row scope and flags 6. Each sits in its
            // own replace group, so whether either is present does not shift the text's groups.
            this.leadingContent?.invoke(rowScope, composer, 6)
            composer.endReplaceGroup()
            
            val active = this.isActive
            val start = this.isStart
            // The alignment value is 3 unless the label is inactive and at the start, which gives
            // 5; for example, isActive false with isStart true gives 5.
            val textAlign = if (active || !start) 3 else 5
            // Room is kept at the end while the label is active and not at the start
            val effectivePadding = if (active && !start) {
                PaddingValues(end = 28.dp)
            } else {
                PaddingValues(horizontal = 0.dp, vertical = 0.dp)
            }
            
            // Weight 1 makes the label take the width left by the two slots; alpha reads
            // progress's current value at composition time.
            val combinedTextModifier = GraphicsModifiers.alpha(
                rowScope.weight(Modifier, 1.0f).padding(effectivePadding),
                this.progress.currentValue()
            )
            val textStyle = AppTheme.typography(composer).bodyText
            val alignment = TextAlignment(textAlign)
            
            TextLabels.text(
                this.text,
                combinedTextModifier,
                0L,
                0L,
                null,
                0L,
                alignment,
                0L,
                2,
                false,
                1,
                0,
                null,
                textStyle,
                composer,
                0,
                3120,
                54780
            )
            
            composer.startReplaceGroup(1273601065)
            this.trailingContent?.invoke(rowScope, composer, 6)
            composer.endReplaceGroup()
            composer.endNode()
        }
    }
}
