/*
 * Serializable-annotated holder that pairs an owner with an atomic reference to pending state,
 * which starts out null, so that state can be swapped atomically.
 */
package com;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

@SerializableAnnotation
public final class StateHolder9 {
    @NotNull
    public final StateOwner owner;
    @NotNull
    public final AtomicReference<PendingState> pending;

    public StateHolder9(@NotNull StateOwner owner) {
        this.owner = owner;
        this.pending = new AtomicReference<>(null);
    }
}
