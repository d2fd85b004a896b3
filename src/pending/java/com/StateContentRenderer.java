/*
 * A composable callback that renders the body of one tab in the positions tab bar. The second
 * argument picks a PositionsTab by index, and the third is the Composer. The orders and history
 * sections share the ColorUtils2 state, while the positions section gets the Boolean state
 * instead. All three sections receive the same UI state and event handler, and each call returns
 * Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class StateContentRenderer implements QuadFunction {
    public final TabBarUiState stateHolder;
    public final androidx.compose.runtime.MutableState<ColorUtils2> firstContent;
    public final EventHandler2<UiAction> onEvent;
    public final androidx.compose.runtime.MutableState<Boolean> secondContent;

    public StateContentRenderer(final TabBarUiState stateHolder, final androidx.compose.runtime.MutableState<ColorUtils2> firstContent, final EventHandler2<? super UiAction> onEvent, final androidx.compose.runtime.MutableState<Boolean> secondContent) {
        this.stateHolder = stateHolder;
        this.firstContent = firstContent;
        this.onEvent = (EventHandler2<UiAction>)onEvent;
        this.secondContent = secondContent;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final int intValue = ((Number)o2).intValue();
        final Composer composer = (Composer)o3;
        ((Number)o4).intValue();

        // Switches on the ordinal of the entry found at that index. Each branch runs inside its
        // own replace group, so the composer keeps the three tabs' contents apart. An ordinal
        // outside 0 to 2 ends in composeError instead of rendering anything.
        switch (((PositionsTab)PositionsTab.entries.get(intValue)).ordinal()) {
            case 0: {
                composer.startReplaceGroup(1801707089);
                TabBarScreens.OrdersSection(this.stateHolder, this.firstContent, this.onEvent, composer, 48);
                composer.endReplaceGroup();
                break;
            }
            case 1: {
                composer.startReplaceGroup(1801715161);
                TabBarScreens.HistorySection(this.stateHolder, this.firstContent, this.onEvent, composer, 48);
                composer.endReplaceGroup();
                break;
            }

            case 2: {
                composer.startReplaceGroup(1801718500);
                TabBarScreens.PositionsSection(this.stateHolder, this.secondContent, this.onEvent, composer, 48);
                composer.endReplaceGroup();
                break;
            }

            default:
                throw StringAppendKt.composeError(1801704820, composer);
        }
        return Unit.INSTANCE;
    }
}
