package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemedContentLambda2 implements ComposableContent2 {
    public final MutableStateHolder<Boolean> content;
    public final CallbackWrapper contentLambda;

    public ThemedContentLambda2(MutableStateHolder mutableStateHolder, CallbackWrapper callbackWrapper) {
        this.content = mutableStateHolder;
        this.contentLambda = callbackWrapper;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedFlags) {
        ContentScope contentScope = (ContentScope) scope;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
        // Recomposes unless the flags say nothing changed and the composer allows skipping.
        if ((((Number) changedFlags).intValue() & 17) != 16 || !composer.j()) {
            composer.M(5004770);
            CallbackWrapper callback = this.contentLambda;
            boolean changed = composer.L(callback);
            Object cached = composer.x();
            // The callback lambda is rebuilt only when the wrapper changes, so Content receives a
            // stable function.
            if (changed || cached == androidx.compose.runtime.a.a_2.a) {
                cached = new CallbackLambda(0, callback);
                composer.q(cached);
            }
            Function0 function = (Function0) cached;
            composer.G();
            ThemedContentKt.Content(this.content, function, composer, 6);
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
