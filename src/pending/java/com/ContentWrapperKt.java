package com;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentWrapperKt {

    public static final void ContentWrapper(final LifecycleHost lifecycleOwner,
                                            final Function1 onEvent,
                                            final Function0 callback, androidx.compose.runtime.a composer, final int i) {
        androidx.compose.runtime.b restartGroup = composer.i(-1868327245);
        // Each argument contributes one of two bits. For lifecycleOwner, onEvent and callback
        // these are 4 or 2, 32 or 16, and 256 or 128. The higher bit means changed.
        int dirty = i | (restartGroup.z(lifecycleOwner) ? 4 : 2) | (restartGroup.z(onEvent) ? 32 : 16) | (restartGroup.z(callback) ? 256 : 128);
        // Equals 146 only when all three unchanged bits are set and bit 1 is clear. Only then may
        // restartGroup.j() allow the skip.
        if ((dirty & 147) != 146 || !restartGroup.j()) {
            boolean changed = restartGroup.z(lifecycleOwner) | ((dirty & 112) == 32) | ((dirty & 896) == 256);
            Object observer = restartGroup.x();
            // The observer is rebuilt when any argument changed or the slot is still empty.
            // Otherwise the stored one is reused.
            if (changed || observer == androidx.compose.runtime.a.a_2.a) {
                observer = new LifecycleObserverRegistrar(lifecycleOwner, onEvent, callback);
                restartGroup.q(observer);
            }
            EffectHost.installEffect(lifecycleOwner, (Function1) observer, restartGroup);
        } else {
            restartGroup.E();
        }
        androidx.compose.runtime.f scope = restartGroup.W();
        if (scope != null) {
            // Stores a lambda with the same arguments so the scope can run this function again.
            scope.d = new ContentLambda14(lifecycleOwner, onEvent, callback, i);
        }
    }
}
