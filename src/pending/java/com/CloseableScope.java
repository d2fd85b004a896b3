/*
 * Coroutine scope that also works as an AutoCloseable, so it fits try-with-resources. Closing it
 * passes its context to CoreUtils.cancelContextJob.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CloseableScope implements AutoCloseable, kotlinx.coroutines.CoroutineScope {

  public CloseableScope(@NotNull CoroutineContext context) {
    this.context = context;
  }

  @NotNull
  public final CoroutineContext context;

  @Override
  @NotNull
  public final CoroutineContext getCoroutineContext() {
    return this.context;
  }

  @Override
  public final void close() {
    // The null argument supplies no cancellation cause.
    CoreUtils.cancelContextJob(this.context, null);
  }
}
