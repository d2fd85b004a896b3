/*
 * Joins a coroutine job to a channel buffer. Every send, receive, select clause, iteration, close
 * and close-handler call goes straight to the buffer, while cancellation cancels both the buffer
 * and the job. Callers can treat it as one object that is both a duplex channel and a cancellable
 * coroutine.
 */
package com;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public class DelegatingChannel<E> extends CoroutineBase<Unit> implements DuplexChannel<E> {
   @NotNull
   public final ChannelBuffer delegate;

   public DelegatingChannel(@NotNull CoroutineContext context, @NotNull ChannelBuffer delegate) {
      super(context, true);
      this.delegate = delegate;
   }

   @Override
   public final void cancelWithCause(CancellationException cause) {
      // A channel that is already cancelled ignores further cancel requests.
      if (!this.isCancelled()) {
         if (cause == null) {
            // A null cause is replaced by a job cancellation built from the default message, with
            // this job as its source.
            cause = new JobCancellation(this.cancellationExceptionMessage(), null, this);
         }

         this.cancelImpl(cause);
      }
   }

   @Override
   public final Object receive(@NotNull Continuation<? super E> $completion) {
      return this.delegate.receive($completion);
   }

   @Override
   public final Object receiveSelect(@NotNull kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
      return ChannelBuffer.receiveSelect(this.delegate, $completion);
   }

   @Override
   @NotNull
   public final Object trySend(E element) {
      return this.delegate.trySend(element);
   }

   @Override
   @NotNull
   public final SelectClauseHandlers onSend() {
      return this.delegate.onSend();
   }

   @Override
   @NotNull
   public final ChannelCursor<E> iterator() {
      ChannelBuffer channel = this.delegate;
      // Returns an inner iterator bound to the delegate buffer, so iteration reads from the buffer
      // directly.
      return channel.new BufferIterator();
   }

   @Override
   @NotNull
   public final Object tryReceive() {
      return this.delegate.tryReceive();
   }

   @Override
   public final boolean close(Throwable cause) {
      // Passes false to closeOrCancel, while cancelImpl passes true. That flag is what separates
      // closing the buffer from cancelling it.
      return this.delegate.closeOrCancel(cause, false);
   }

   @Override
   public final void invokeOnClose(@NotNull CloseHandler handler) {
      this.delegate.invokeOnClose(handler);
   }

   @Override
   public final boolean isClosedForSend() {
      return this.delegate.isClosedForSend();
   }

   @Override
   public final Object send(E element, @NotNull Continuation<? super Unit> $completion) {
      return this.delegate.send(element, $completion);
   }

   @Override
   public final void cancelImpl(@NotNull CancellationException cause) {
      // Cancels the buffer first and then the job, both with the same cause.
      this.delegate.closeOrCancel(cause, true);
      this.cancelJob(cause);
   }
}
