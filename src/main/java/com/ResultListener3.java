/*
 * Listener contract: match a message, start with a disposable handle, receive values.
 */
package com;

import kotlinx.coroutines.DisposableHandle;
import org.jetbrains.annotations.NotNull;

public interface ResultListener3<R> {
    boolean matches(@NotNull Object message, Object any);

    void onStart(@NotNull DisposableHandle message);

    void onValue(Object any);
}
