/*
 * Keeps a resolved hostname for reuse, with a five-hour maximum age stored as TTL. Construction
 * creates a single daemon worker thread and immediately runs refresh, which submits a resolve task
 * and waits at most one second for it. If the wait is interrupted, times out or the task fails,
 * retryAfter is set to one second from now; on interrupt the thread's interrupt flag is restored
 * first.
 */
package com;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class HostnameCache {
   public static volatile HostnameCache INSTANCE;
   public final long TTL;
   public volatile long retryAfter;
   public static final long MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(5L);
   public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(1L);
   public volatile String hostname;
   @NotNull
   public final HostLookup cache;
   @NotNull
   public final AtomicBoolean refreshing;
   @NotNull
   public final ExecutorService executor;
   @NotNull
   public static final io.sentry.util.a LOCK = new io.sentry.util.a();

   // on failure the next lookup is allowed again one second later
   public final void refresh() {
      HostnameCacheTask hostnameResolveTask = new HostnameCacheTask(0, this);

      try {
         this.executor.submit(hostnameResolveTask).get(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         this.retryAfter = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(1L);
      } catch (ExecutionException | TimeoutException | RuntimeException e) {
         this.retryAfter = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(1L);
      }

   }

   public HostnameCache() {
      HostLookup cache = new HostLookup();
      this.refreshing = new AtomicBoolean(false);
      this.executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
      this.TTL = HostnameCache.MAX_AGE_MILLIS;
      this.cache = cache;
      // Because refresh runs in the constructor, creating the cache can block the caller for up to
      // one second.
      this.refresh();
   }

   /**
    * Each thread gets the next counter value in its name and is a daemon, so it does not keep the
    * process from exiting.
    */
   public static final class DaemonThreadFactory implements ThreadFactory {
      public int threadCount;

      @Override
      @NotNull
      public final Thread newThread(@NotNull Runnable r) {
         Thread thread = new Thread(r, "SentryHostnameCache-" + this.threadCount++);
         thread.setDaemon(true);
         return thread;
      }
   }
}
