/*
 * Stores the four arguments and the changed flags of a tab bar scaffold call, so the composer can
 * run that call again when it recomposes. On invoke, the composer argument is cast and passed,
 * with the stored values, to TabBarScreens.TabBarScaffold.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenBinding implements Function2 {
    public final TabBarUiState hostState;
    public final EventHandler2 viewModel;
    public final CrashlyticsRequestHelper content;
    public final androidx.compose.runtime.internal.ComposableLambda modifier;
    /**
     * These are the changed flags from the first call. Invoke only reads this field and never
     * writes it, so every re-run starts from the same value.
     */
    public final int changed;

    public ScreenBinding(TabBarUiState tabBarUiState, EventHandler2 eventHandler2, CrashlyticsRequestHelper crashlyticsRequestHelper, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.hostState = tabBarUiState;
        this.viewModel = eventHandler2;
        this.content = crashlyticsRequestHelper;
        this.modifier = composableLambda;
        this.changed = i;
    }

    /**
     * Recomposition entry point; the changed value passed in is only type-checked, not used.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // If the runtime passes anything other than a Composer, this cast throws a
        // ClassCastException before the scaffold is called.
        Composer it = (Composer) composer;
        ((Integer) changed).getClass();
        // The captured changed flags are passed on with the low bit set.
        TabBarScreens.TabBarScaffold(this.hostState, this.viewModel, this.content, this.modifier, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
