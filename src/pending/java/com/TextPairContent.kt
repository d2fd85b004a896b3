package com

class TextPairContent(
    val firstText: String,
    val secondText: String
) : ComposableContentFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Fails with ClassCastException unless composer is androidx.compose.runtime.a; scope and
        // changed are never read.
        val marker = composer as androidx.compose.runtime.a
        val fillModifier = androidx.compose.foundation.layout.h.a
        val arrangement =
            androidx.compose.foundation.layout.b.a.a(fillModifier, AlignmentPresets.shared.itemAlignment)
        val measurePolicy = ColumnMeasurePolicies.create(
            ArrangementPresets.columnArrangement,
            AlignmentPresets.shared.columnAlignment,
            marker,
            48
        )
        val hash = marker.l().hashCode()
        val localCurrent = marker.n()
        val modifier = androidx.compose.ui.c.c(marker, arrangement)
        val constructor = LayoutNodeOwner.Companion.nodeFactory
        // A null k() is reported and then thrown as NullPointerException before C() runs.
        if (marker.k() == null) {
            ComposeRuntimeChecks.reportMissingApplier()
            throw NullPointerException()
        }
        marker.C()
        if (marker.g()) {
            marker.D(constructor)
        } else {
            marker.o()
        }
        NodeUpdater.set(marker, measurePolicy, LayoutNodeOwner.Companion.layoutDirectionSetter);
        NodeUpdater.set(marker, localCurrent, LayoutNodeOwner.Companion.densitySetter);
        val setDetector = LayoutNodeOwner.Companion.noOpSetter
        // The key hash is passed on only when g() is true or x() differs from it.
        if (marker.g() || marker.x() != hash) {
            CompositionHelpers.updateKeyHash(hash, marker, hash, setDetector)
        }
        NodeUpdater.set(marker, modifier, LayoutNodeOwner.Companion.modifierSetter);
        val textStyle = AppTheme.typography(marker).primaryStyle
        val example = AppTheme.colors(marker)

        // Both text calls share every positional argument except text, colour and style, so the
        // two lines are laid out alike.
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
        // Both texts are emitted between C() and r(), inside the node built with the column
        // measure policy.
        marker.r()
        return Unit
    }
}
