/*
 * Captures the two spacings, the position data, three callbacks, the enabled state and a
 * MarketStatus, then reissues a PositionItem call with them each time Compose invokes it with a
 * Composer. No change bits are kept, so each replay uses the same fixed flag value.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition wrapper that calls PositionItem again with the captured position arguments.
 */
public final class ComposableInvoker3 implements Function2 {
    public final float spacingStart;
    public final float spacingEnd;
    public final PositionData positionData;
    public final Function0 onClick;
    public final Function0 onEdit;
    public final Function0 onCancel;
    public final boolean enabled;
    public final MarketStatus instrument;

    /**
     * The last int argument is not stored.
     */
    public ComposableInvoker3(float spacingStart, float spacingEnd,
                              PositionData positionData, Function0 onClick,
                              Function0 onEdit, Function0 onCancel,
                              boolean enabled, MarketStatus instrument,
                              int unused) {
        this.spacingStart = spacingStart;
        this.spacingEnd = spacingEnd;
        this.positionData = positionData;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.instrument = instrument;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and null-checked through getClass(); a null or
        // non-Integer second argument throws before PositionItem runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are always n0.T(1), whatever the incoming Integer holds.
        int changed = n0.T(1);
        // The captured values go in the order the constructor received them, with the Composer and
        // the computed flags appended last.
        PositionComposablesKt.PositionItem(spacingStart, spacingEnd, positionData, onClick,
                onEdit, onCancel, enabled, instrument, composer, changed);
        return Unit.INSTANCE;
    }
}
