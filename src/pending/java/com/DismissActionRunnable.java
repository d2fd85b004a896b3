/*
 * Defers a dismiss request: the four values captured at construction reach
 * DismissController.dismiss only when invoke runs. The fields are final, so every invoke repeats
 * the same call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissActionRunnable extends kotlin.jvm.internal.Lambda implements Function0 {

    public final DismissController controller;
    public final Function0<Unit> onDismiss;
    public final InheritableFlag config;
    public final DirectionMode state;

    public DismissActionRunnable(DismissController controller, Function0<Unit> function0, InheritableFlag config, DirectionMode state) {
        // Passing 0 to the superclass declares a lambda with no parameters.
        super(0);
        this.controller = controller;
        this.onDismiss = function0;
        this.config = config;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.controller.dismiss(this.onDismiss, this.config, this.state);
        return Unit.INSTANCE;
    }
}
