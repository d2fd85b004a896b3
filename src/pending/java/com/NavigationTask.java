/*
 * A Function0 whose behaviour depends on the constructor used: the one taking two states and a
 * Function0 sets mode 0, and the one taking a settings model and a NavController sets mode 1. The
 * fields first and second hold different types in each mode.
 */
package com;

import dev.olshevski.navigation.reimagined.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationTask implements Function0 {
    public final int mode;
    public final Object second;
    public final androidx.compose.runtime.MutableState state;
    public final Object first;

    public NavigationTask(androidx.compose.runtime.MutableState mutableStateHolder, androidx.compose.runtime.MutableState mutableStateHolder2, Function0 function0) {
        this.mode = 0;
        this.state = mutableStateHolder;
        this.first = mutableStateHolder2;
        this.second = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        androidx.compose.runtime.MutableState mutableStateHolder = this.state;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Reads both states and calls the Function0 on every invocation, so each provider
                // reflects the current values; the Function0 must return a Number.
                return new ComposeLazyItemsProvider((QuadFunction) mutableStateHolder.getValue(), (Function1) ((androidx.compose.runtime.MutableState) this.first).getValue(), ((Number) ((Function0) this.second).invoke()).intValue());
            default:
                PositionState.PositionSettingsModel positionSettingsModel = (PositionState.PositionSettingsModel) this.first;
                NavController navController = (NavController) this.second;
                // Stores the evaluation in the shared state, then pops the NavController only when
                // the result is false; in this mode the state must hold a Boolean.
                mutableStateHolder.setValue(positionSettingsModel.evaluate());
                if (!((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    dev.olshevski.navigation.reimagined.NavControllerExtKt.pop(navController);
                }
                return unit;
        }
    }

    public NavigationTask(PositionState.PositionSettingsModel positionSettingsModel, NavController navController, androidx.compose.runtime.MutableState mutableStateHolder) {
        this.mode = 1;
        this.first = positionSettingsModel;
        this.second = navController;
        this.state = mutableStateHolder;
    }
}
