/*
 * Extends a coroutine Deferred with two boolean-returning operations, one taking a throwable and
 * one taking an element.
 */
package com;

import kotlinx.coroutines.Deferred;
import org.jetbrains.annotations.NotNull;

public interface CompletableResult<E> extends Deferred<E> {
    boolean closeWith(@NotNull Throwable th);

    boolean offerItem(E e);
}
