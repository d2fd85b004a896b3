/*
 * Declares a contract for supplying a non-null androidx Lifecycle object to callers.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface LifecycleOwner {

    @NotNull
    androidx.lifecycle.Lifecycle getLifecycle();
}
