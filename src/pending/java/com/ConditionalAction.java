/*
 * No-argument callback that calls perform on the captured RenderContext only if fullScreen was
 * true when it was built; either way it returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean $fullScreen;
    public final RenderContext $this_render;

    public ConditionalAction(boolean z, RenderContext renderContext) {
        this.$fullScreen = z;
        this.$this_render = renderContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$fullScreen) {
            this.$this_render.perform();
        }
        return Unit.INSTANCE;
    }
}
