/*
 * Base class that gives every subclass a visibility state holder starting at false.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class ObservableState<S> {

    @NotNull
    public final MutableStateHolder visibleState = androidx.compose.runtime.l.f(Boolean.FALSE);
}
