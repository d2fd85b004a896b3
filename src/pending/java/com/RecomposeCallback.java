/*
 * Compose callback that re-invokes the tab bar composable with the state, mutable state, event
 * handler and content it captured, for a recomposition.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeCallback implements Function2 {
    public final TabBarUiState stateHolder;
    public final androidx.compose.runtime.MutableState owner;
    public final EventHandler2 callbackHandler;
    public final TabBarContent config;

    public RecomposeCallback(TabBarUiState tabBarUiState, androidx.compose.runtime.MutableState mutableStateHolder, EventHandler2 eventHandler2, TabBarContent tabBarContent, int i) {
        this.stateHolder = tabBarUiState;
        this.owner = mutableStateHolder;
        this.callbackHandler = eventHandler2;
        this.config = tabBarContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 49 is passed through updateChangedFlags, and the result is used as the
        // flags for the tab bar call.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        TabBarScreens.tabBar(this.stateHolder, this.owner, this.callbackHandler, this.config, composer, flags);
        return Unit.INSTANCE;
    }
}
