/*
 * Holds one value provided to a Compose composition local, together with its equality policy and
 * flags. getValue returns null when canOverride is set. Otherwise it requires the stored value to
 * be non-null. isDirty starts true for every new instance and is the only mutable field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CompositionProvidedValue<T> {

    public final T value;

    public final boolean isPreserved;

    public final EqualityPolicy<T> policy;

    @NotNull
    public final androidx.compose.runtime.e compositionLocal;

    /**
     * Starts as true in the constructor and is not changed anywhere else in this class.
     */
    public boolean isDirty;

    public final boolean canOverride;

    public CompositionProvidedValue(@NotNull androidx.compose.runtime.e eVar, Object obj, boolean z, EqualityPolicy policy, boolean z2) {
        this.compositionLocal = eVar;
        this.canOverride = z;
        this.policy = policy;
        this.isPreserved = z2;
        this.value = (T) obj;
        this.isDirty = true;
    }

    public final T getValue() {
        // When canOverride is set, null is returned even if a value was stored.
        if (this.canOverride) {
            return null;
        }
        T t = this.value;
        // A null value without canOverride is an invalid state: androidx.compose.runtime.c.d is
        // called with the message and IllegalCompositionState is thrown.
        if (!(t != null)) {
            androidx.compose.runtime.c.d("Unexpected form of a provided value");
            throw new IllegalCompositionState(0);
        }
        return t;
    }
}
