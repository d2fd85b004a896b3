/*
 * Keeps the arguments of one Screen call so the composition can run that call again. invoke needs
 * only a Composer from its caller and reads the second argument without using it.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes Screen with the captured model, modifier, listener and flags.
 */
public final class ScreenContentLambda5 extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ScreenModel model;
    public final Modifier modifier;
    public final ScreenListener listener;
    /**
     * Forwarded to Screen as its fourth argument, separate from the Compose flags that invoke
     * builds.
     */
    public final int changed;

    /**
     * The fifth int parameter is accepted but not stored.
     */
    public ScreenContentLambda5(ScreenModel screenModel, Modifier modifier, ScreenListener screenListener, int i, int i2) {
        super(2);
        this.model = screenModel;
        this.modifier = modifier;
        this.listener = screenListener;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object aVar, Object obj) {
        // The incoming flags are ignored; Screen always gets updateChangedFlags(1).
        Composer composer = (Composer) aVar;
        ((Number) obj).intValue();
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ScreenComposables.Screen(this.model, this.modifier, this.listener, this.changed, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
