/*
 * Emits one layout node that fills the available width and is measured by a column measure policy,
 * and places two text components inside it: the first text uses the primary style and color, the
 * second uses the secondary ones. The node is opened with startReusableNode, then created when the
 * composer is inserting or reused otherwise. It is configured through updaterSet calls, filled
 * with its children and closed with endNode, so the start and end calls must stay paired.
 */
package com

import androidx.compose.foundation.layout.fillMaxWidth

class TextPairContent(
    val firstText: String,
    val secondText: String
) : ComposableContentFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val marker = composer as androidx.compose.runtime.Composer
        val fillModifier = androidx.compose.ui.Modifier.fillMaxWidth()
        val arrangement =
            with(com.ComposeScopes.BOX) { fillModifier.align(AlignmentPresets.shared.itemAlignment) }
        val measurePolicy = ColumnMeasurePolicies.create(
            ArrangementPresets.columnArrangement,
            AlignmentPresets.shared.columnAlignment,
            marker,
            48
        )
        val hash = marker.compositeKeyHashCode.hashCode()
        val localCurrent = marker.currentCompositionLocalMap
        val modifier = com.ComposeScopes.materializeModifier(marker, arrangement)
        val constructor = com.ComposeScopes.NODE_CONSTRUCTOR
        // Without an applier nothing can be emitted, so this reports and throws
        // NullPointerException before any node is started.
        if (marker.applier == null) {
            ComposeRuntimeChecks.reportMissingApplier()
            throw NullPointerException()
        }
        marker.startReusableNode()
        if (marker.inserting) {
            marker.createNode(constructor)
        } else {
            marker.useNode()
        }
        com.ComposeJava.updaterSet(marker, measurePolicy, com.ComposeScopes.SET_LAYOUT_DIRECTION);
        com.ComposeJava.updaterSet(marker, localCurrent, com.ComposeScopes.SET_DENSITY);
        val setDetector = LayoutNodeOwner.Companion.noOpSetter
        // The key hash is rewritten only on first insertion or when the remembered value differs
        // from the current composite key hash.
        if (marker.inserting || marker.rememberedValue() != hash) {
            CompositionHelpers.updateKeyHash(hash, marker, hash, setDetector)
        }
        com.ComposeJava.updaterSet(marker, modifier, com.ComposeScopes.SET_MODIFIER);
        val textStyle = AppTheme.typography(marker).primaryStyle
        val example = AppTheme.colors(marker)

        // Called between node start and end, so both texts become children of this node in call
        // order.
        TextComponents.text(
            firstText,
            null,
            example.primary,
            0,
            null,
            0,
            TextAlignment(3),
            0,
            2,
            false,
            1,
            0,
            null,
            textStyle,
            marker,
            0,
            3120,
            54778
        )
        val secondStyle = AppTheme.typography(marker).secondaryStyle
        val secondColor = AppTheme.colors(marker).secondary
        TextComponents.text(
            secondText,
            null,
            secondColor,
            0,
            null,
            0,
            TextAlignment(3),
            0,
            2,
            false,
            1,
            0,
            null,
            secondStyle,
            marker,
            0,
            3120,
            54778
        )
        marker.endNode()
        return Unit
    }
}
