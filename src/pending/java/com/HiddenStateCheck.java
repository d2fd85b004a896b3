/*
 * Runs the onHidden action when the host's state predicate holds for ZoneKey.Hidden. It returns
 * TRUE in both cases.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HiddenStateCheck extends kotlin.jvm.internal.Lambda implements Function0 {

    public final ViewStateValue host;

    public final Function0<Unit> onHidden;

    public HiddenStateCheck(ViewStateValue host, Function0<Unit> function0) {
        super(0);
        this.host = host;
        this.onHidden = function0;
    }

    @Override
    public final Object invoke() {
        if (this.host.states.predicate.invoke(ZoneKey.Hidden).booleanValue()) {
            this.onHidden.invoke();
        }
        // TRUE is returned whether or not onHidden ran.
        return Boolean.TRUE;
    }
}
