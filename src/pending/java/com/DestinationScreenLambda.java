/*
 * Wraps a destination so that invoking it with a Composer draws that destination's Content, with
 * kind choosing the concrete destination type.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;
import com.dorledor.more.ui.appSettings.AppSettingsDestination;
import com.dorledor.positions.position.PositionBottomSheetDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationScreenLambda implements Function2 {
    public final int kind;
    public final BaseDestination destination;

    /**
     * The total argument is not stored; only kind and destination are kept.
     */
    public DestinationScreenLambda(BaseDestination destination, int total, int kindOfList) {
        this.kind = kindOfList;
        this.destination = destination;
    }

    @Override
    public final Object invoke(Object composer, Object $dirty) {
        // Kind 0 expects an AppSettingsDestination and every other kind expects a
        // PositionBottomSheetDestination; a destination of the other type fails the cast with
        // ClassCastException. The $dirty argument is ignored, and Content always gets
        // updateChangedFlags(1).
        switch (this.kind) {
            case 0 -> {
                AppSettingsDestination it = (AppSettingsDestination) this.destination;
                it.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (androidx.compose.runtime.Composer) composer);
                return Unit.INSTANCE;
            }
            default -> {
                PositionBottomSheetDestination it = (PositionBottomSheetDestination) this.destination;
                it.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (androidx.compose.runtime.Composer) composer);
                return Unit.INSTANCE;
            }
        }
    }
}
