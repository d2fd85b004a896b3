/*
 * Lets a producer complete the task it owns with a result or an exception. The second constructor
 * adds a listener to the cancellation token's task, so this source reacts when that token
 * completes.
 */
package com;

import androidx.annotation.NonNull;

public final class CompletionSource<TResult> {
   public final TaskImpl task = new TaskImpl<>();

   public CompletionSource() {
   }

   public CompletionSource(@NonNull CancellationSource cancellationTokenSource) {
      CancellationForwarder forwarder = new CancellationForwarder(this);
      CompletionListener listener = new CompletionListener(forwarder);
      ((TaskImpl)cancellationTokenSource.token).addListener(TaskExecutors.IMMEDIATE, listener);
   }

   public final void setResult(TResult result) {
      this.task.setResult(result);
   }

   public final boolean trySetException(@NonNull Exception exception) {
      TaskImpl task = this.task;
      Checks.requireNonNull(exception, "Exception must not be null");
      // Checking and setting complete under the task lock means only the first completion wins,
      // and every later call returns false.
      synchronized(task.lock) {
         if (task.complete) {
            return false;
         }

         task.complete = true;
         task.exception = exception;
      }

      // Listeners are flushed after the lock is released, so their callbacks do not run while it
      // is held.
      task.listeners.flush(task);
      return true;
   }

   public final void trySetResult(Object result) {
      this.task.trySetResult(result);
   }
}
