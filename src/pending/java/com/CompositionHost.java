/*
 * Declares abstract operations on compositions, state entries, scopes and remember observers,
 * which every concrete subclass must implement. The remaining hooks have default bodies.
 * getCoroutineState returns DefaultValues.DEFAULT_VALUE and createRecomposer returns null.
 * collectRecords, applyChanges, onStart, onComposed and onDispose do nothing, so a subclass
 * overrides only the hooks it needs.
 */
package com;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public abstract class CompositionHost {
    @NotNull
    public abstract ObjectMap<androidx.compose.runtime.f> recomposeWith(@NotNull ObjectConsumer composition, @NotNull ScopeReference reference, @NotNull ObjectMap<androidx.compose.runtime.f> invalidationMap);

    @NotNull
    public abstract ObjectMap<androidx.compose.runtime.f> composeWithScope(@NotNull ObjectConsumer composition, @NotNull ScopeReference reference, @NotNull Function2<? super androidx.compose.runtime.a, ? super Integer, Unit> composable);

    public abstract void compose(@NotNull ObjectConsumer composition, @NotNull Function2<? super androidx.compose.runtime.a, ? super Integer, Unit> composable);

    public abstract void releaseState(@NotNull NsValue reference);

    @NotNull
    public abstract CoroutineContext getCoroutineContext();

    public abstract void moveState(@NotNull NsValue reference, @NotNull MovableState composition, @NotNull NodeApplier<?> composable);

    public abstract void forget(@NotNull androidx.compose.runtime.f rememberObserver);

    public abstract void attach(@NotNull StateEntry state);

    public abstract void detach(@NotNull StateEntry state);

    public abstract boolean isActive();

    public abstract boolean isEnabled();

    public abstract boolean isTracking();

    public abstract long getHashKey();

    @NotNull
    public ValueBuilderFactory getCoroutineState() {
        return DefaultValues.DEFAULT_VALUE;
    }

    public abstract AccountModel getModel();

    public abstract void invalidate(@NotNull ObjectConsumer composition);

    /**
     * Callers must handle null, since this default creates nothing.
     */
    public MovableState createRecomposer(@NotNull NsValue parentContext) {
        return null;
    }

    /**
     * By default nothing is added, so the destination set is left as it was passed in.
     */
    public void collectRecords(@NotNull Set<ValueHolder2> destination) {
    }

    public void applyChanges(@NotNull androidx.compose.runtime.b composer) {
    }

    public void onStart() {
    }

    public void onComposed(@NotNull androidx.compose.runtime.a composer) {
    }

    public void onDispose() {
    }
}
