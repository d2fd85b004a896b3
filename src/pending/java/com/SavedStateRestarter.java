/*
 * Tracks saved-state attachment for an owner. attach may run once, and only while the owner's
 * lifecycle is still INITIALIZED. It then invokes the callback and registers a
 * SavedStateAttachObserver.
 */
package com;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class SavedStateRestarter {
    @NotNull
    public final DispatchingLambda attachCallback;
    public boolean attached;

    /**
     * Starts true in the constructor; consumed and restoredState begin at their defaults, false
     * and null.
     */
    public boolean allowRestore;
    public boolean consumed;
    @NotNull
    public final SavedStateOwner owner;
    @NotNull
    public final SemanticsHelper providers;
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    @NotNull
    public final LinkedHashMap providersMap;
    public Bundle restoredState;

    public SavedStateRestarter(@NotNull SavedStateOwner savedStateOwner, @NotNull DispatchingLambda dispatchingLambda) {
        this.owner = savedStateOwner;
        this.attachCallback = dispatchingLambda;
        this.providers = new SemanticsHelper(18);
        this.providersMap = new LinkedHashMap();
        this.allowRestore = true;
    }

    public final void attach() {
        Lifecycle.State state = this.owner.getLifecycle().getCurrentState();
        if (state != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        if (!(!this.attached)) {
            throw new IllegalStateException("SavedStateRegistry was already attached.".toString());
        }
        // attached is set only after the callback and observer registration succeed, so an
        // exception here leaves it false.
        this.attachCallback.invoke();
        this.owner.getLifecycle().addObserver(new SavedStateAttachObserver(this));
        this.attached = true;
    }
}
