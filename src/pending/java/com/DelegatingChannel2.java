/*
 * Wraps a transport factory so that every transport it creates is wrapped in DelegatingStream,
 * while close and the scheduled executor go straight to the delegate. Each wrapper forwards new
 * calls to its delegate until a status is recorded through setStatus. From then on, new calls get
 * a failed stream that carries that status.
 */
package com;

import java.net.SocketAddress;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class DelegatingChannel2 implements TransportFactory {
   public final TransportFactory delegate;

   public DelegatingChannel2(TransportFactory delegate, ChannelHost.ExecutorHolder executorHolder) {
      CommonUtils.checkNotNullMessage(delegate, "delegate");
      this.delegate = delegate;
   }

   @Override
   public final ConnectionTransport newStream(SocketAddress address, TransportFactory.Options options, TransportLogging.Logger logger) {
      return new DelegatingChannel2.DelegatingStream(this.delegate.newStream(address, options, logger), options.authority);
   }

   @Override
   public final void close() {
      this.delegate.close();
   }

   @Override
   public final ScheduledExecutorService getScheduledExecutorService() {
      return this.delegate.getScheduledExecutorService();
   }

   public final class DelegatingStream extends ForwardingTransport {
      public final ConnectionTransport delegate;
      // Negative until a shutdown status is recorded; adding MAX_VALUE brings it to zero.
      public final AtomicInteger refCount = new AtomicInteger(Integer.MIN_VALUE + 1);
      public volatile TaskRequest status;

      public DelegatingStream(ConnectionTransport delegate, String authority) {
         CommonUtils.checkNotNullMessage(delegate, "delegate");
         this.delegate = delegate;
      }

      @Override
      public final CallStream newCall(CallMethod<?, ?> method, ForwardingCall headers, CallSettings callOptions, StreamTracer[] tracers) {
         // Reading getClass makes a null callOptions throw a NullPointerException before any other
         // work.
         callOptions.getClass();
         // A non-negative count means setStatus has already stored a status, so the call fails
         // with that status instead of reaching the delegate.
         if (this.refCount.get() >= 0) {
            return new FailedStream(this.status, StreamListener.Progress.PROCESSED, tracers);
         }
         return this.delegate.newCall(method, headers, callOptions, tracers);
      }

      @Override
      public final ConnectionTransport getDelegate() {
         return this.delegate;
      }

      @Override
      public final void setStatus(TaskRequest status) {
         CommonUtils.checkNotNullMessage(status, "status");
         // Only the first status is kept inside the lock: Integer.MIN_VALUE + 1 plus
         // Integer.MAX_VALUE is exactly 0, so every later call sees a non-negative count and
         // returns early.
         synchronized (this) {
            if (this.refCount.get() >= 0) {
               return;
            }

            this.status = status;
            this.refCount.addAndGet(Integer.MAX_VALUE);
            if (this.refCount.get() != 0) {
               return;
            }
         }

         // Only the call that brought the count to zero forwards the status to the superclass, and
         // it does so outside the lock.
         super.setStatus(status);
      }
   }
}
