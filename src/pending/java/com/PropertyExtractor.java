/*
 * A Function1 whose behavior depends on kind. Kind 0 returns the argument cast to
 * TradingViewDrawToolEnum, 1 returns a CalendarEvent's value, 2 returns a PositionData's position,
 * and any other kind turns a DpOffset into an AnimationVector2D. An argument of the wrong type
 * throws ClassCastException.
 */
package com;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector2D;
import kotlin.jvm.functions.Function1;

public final class PropertyExtractor implements Function1 {
    public final int kind;

    public PropertyExtractor(int i) {
        kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return (TradingViewDrawToolEnum) obj;
            case 1:
                return ((CalendarEvent) obj).value;
            case 2:
                return ((TabBarUiState.PositionData) obj).position;
            default:
                // The bits are reinterpreted, not converted: a high half of 0x3F800000 gives x =
                // 1.0.
                DpOffset dpOffset = (DpOffset) obj;
                // x and y are float bits packed into the high and low 32 bits
                return new AnimationVector2D(Float.intBitsToFloat((int) (dpOffset.packedValue >> 32)),
                        Float.intBitsToFloat((int) (dpOffset.packedValue & 4294967295L)));
        }
    }
}
