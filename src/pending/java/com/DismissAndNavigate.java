/*
 * A no-argument callback that turns off a loading flag, pops the current navigation entry and then
 * passes route to a navigate action. kind decides which callback type the stored callback is cast
 * to and which key wrapper holds the route. Both branches run these three steps in the same order,
 * so the flag is already false when the action runs.
 */
package com;

import android.filterpacks.text.StringSource;
import dev.olshevski.navigation.reimagined.NavController;
import dev.olshevski.navigation.reimagined.NavControllerExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndNavigate implements Function0 {
    public final androidx.compose.runtime.MutableState loadingState;
    public final NavController navController;
    public final String route;
    public final Object callback;
    public final int kind;

    /**
     * The constructor parameter order differs from the field order: navController, callback,
     * route, loadingState, kind.
     */
    public DismissAndNavigate(NavController navController, Object callback, String route, androidx.compose.runtime.MutableState loadingState, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.callback = callback;
        this.route = route;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 wraps the route in StringSource for a Function1Consumer. Any other kind wraps
            // it in StringKeyHolder for a FunctionCallback, and a callback of the wrong type
            // throws ClassCastException.
            case 0: {
                Function1Consumer navigateAction = (Function1Consumer) callback;
                loadingState.setValue(Boolean.FALSE);
                // The pop runs before the action is called, so the action sees the back stack
                // without the current entry.
                NavControllerExtKt.pop(navController);
                navigateAction.accept(new StringSource(route));
                return Unit.INSTANCE;
            }
            default: {
                FunctionCallback navigateAction = (FunctionCallback) callback;
                loadingState.setValue(Boolean.FALSE);
                NavControllerExtKt.pop(navController);
                navigateAction.accept(new StringKeyHolder(route));
                return Unit.INSTANCE;
            }
        }
    }
}
