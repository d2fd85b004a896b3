/*
 * Composable function object that calls ProvidedContent.render with a stored state, content lambda
 * and changed flags whenever it is invoked with a composer.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper5 implements Function2 {

    public final int changed;
    public final Function2 content;
    public final StateValue state;

    public ContentWrapper5(StateValue state, Function2 content, int i) {
        this.state = state;
        this.content = content;
        changed = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The changed argument given at call time is ignored. The stored flags, with bit 0 set, go
        // through updateChangedFlags instead.
        ProvidedContent.render(state, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
