/*
 * Composable that installs a lifecycle observer built from an owner, an event callback and a
 * second callback. The observer is remembered and rebuilt only when one of those argument
 * instances changes. After each run the function registers a restart lambda that calls it again
 * with the same arguments.
 */
package com;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentWrapperKt {

    public static final void ContentWrapper(final LifecycleHost lifecycleOwner,
                                            final Function1 onEvent,
                                            final Function0 callback, androidx.compose.runtime.Composer composer, final int i) {
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(-1868327245);
        // Each argument adds its own two-bit value to the caller's flags: 4, 32 or 256 when its
        // instance changed, and 2, 16 or 128 when it did not.
        int dirty = i | (restartGroup.changedInstance(lifecycleOwner) ? 4 : 2) | (restartGroup.changedInstance(onEvent) ? 32 : 16) | (restartGroup.changedInstance(callback) ? 256 : 128);
        // The body is skipped only when bits 2, 16 and 128 are set, bit 1 is clear, and the
        // composer reports that it may skip.
        if ((dirty & 147) != 146 || !restartGroup.getSkipping()) {
            // A value of 32 under mask 112 marks onEvent as changed, and 256 under mask 896 marks
            // callback as changed; lifecycleOwner is checked again directly.
            boolean changed = restartGroup.changedInstance(lifecycleOwner) | ((dirty & 112) == 32) | ((dirty & 896) == 256);
            Object observer = restartGroup.rememberedValue();
            if (changed || observer == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                observer = new LifecycleObserverRegistrar(lifecycleOwner, onEvent, callback);
                restartGroup.updateRememberedValue(observer);
            }
            EffectHost.installEffect(lifecycleOwner, (Function1) observer, restartGroup);
        } else {
            restartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // On recomposition the restart lambda calls ContentWrapper again with the same three
            // arguments and flags i.
            scope.updateScope(new ContentLambda14(lifecycleOwner, onEvent, callback, i));
        }
    }
}
