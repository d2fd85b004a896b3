/*
 * Contract for an owner that exposes funds-sheet state, a reset action and a controller.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ScreenStateOwner {
    @NotNull
    StateSource<FundsSheetState> getState();

    void reset();
    AnalyticsScreenViewModel2 getController();
}
