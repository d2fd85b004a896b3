/*
 * No-argument callback that returns Unit. Each call sends a new ThemeEvent.Selected, carrying the
 * captured theme mode, to the target handler.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentLambda0 implements Function0 {
    public final EventHandler2 target;
    public final ThemeMode options;

    public ContentLambda0(EventHandler2 target, ThemeMode options) {
        super();
        this.target = target;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        ThemeEvent.Selected event = new ThemeEvent.Selected(this.options);
        this.target.handle(event);
        return Unit.INSTANCE;
    }
}
