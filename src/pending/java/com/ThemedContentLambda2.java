/*
 * Three-argument composable lambda that renders Content with the held boolean state and a
 * zero-argument function built from the held callback wrapper. The function is cached in the
 * composer slot inside a replace group, so the cache read and write must stay between
 * startReplaceGroup and endReplaceGroup.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemedContentLambda2 implements kotlin.jvm.functions.Function3 {
    /**
     * Only the state reference is handed to Content; this lambda never reads its value.
     */
    public final androidx.compose.runtime.MutableState<Boolean> content;
    public final CallbackWrapper contentLambda;

    public ThemedContentLambda2(androidx.compose.runtime.MutableState mutableStateHolder, CallbackWrapper callbackWrapper) {
        this.content = mutableStateHolder;
        this.contentLambda = callbackWrapper;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedFlags) {
        ContentScope contentScope = (ContentScope) scope;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Recomposes unless the flags say nothing changed and the composer allows skipping.
        if ((((Number) changedFlags).intValue() & 17) != 16 || !composer.getSkipping()) {
            composer.startReplaceGroup(5004770);
            CallbackWrapper callback = this.contentLambda;
            boolean changed = composer.changed(callback);
            Object cached = composer.rememberedValue();
            // The callback lambda is rebuilt only when the wrapper changes, so Content receives a
            // stable function.
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new CallbackLambda(0, callback);
                composer.updateRememberedValue(cached);
            }
            Function0 function = (Function0) cached;
            composer.endReplaceGroup();
            ThemedContentKt.Content(this.content, function, composer, 6);
        } else {
            // Skipping reuses the previously composed Content and its remembered callback.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
