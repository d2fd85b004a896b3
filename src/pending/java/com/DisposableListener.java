/*
 * Listener that can be bound to a BindTarget and released.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface DisposableListener extends ListenerBase {
    void release();

    void bind(@NotNull BindTarget target);
}
