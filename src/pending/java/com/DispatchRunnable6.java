/*
 * A Runnable that makes one of three deferred calls, selected by kind. Kind 0 hands a surface
 * output to a dual-surface processor, kind 1 passes a context to an AppsFlyer internal routine,
 * and any other kind fetches the Choreographer for a Sentry frame-metrics collector. Target and
 * argument are cast to the types of the chosen case.
 */
package com;

import android.content.Context;
import android.view.Choreographer;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import com.appsflyer.internal.AFj1rSDK;

public final class DispatchRunnable6 implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   public DispatchRunnable6(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            DualSurfaceProcessor.f((DualSurfaceProcessor) this.target, (SurfaceOutput) this.argument);
            return;
         case 1:
            AFj1rSDK.a((AFj1rSDK) this.target, (Context) this.argument);
            return;
         default:
            {
               io.sentry.android.core.internal.util.SentryFrameMetricsCollector collector =
                     (io.sentry.android.core.internal.util.SentryFrameMetricsCollector) this.target;
               LogSink logger = (LogSink) this.argument;
               try {
                  // Choreographer.getInstance throws on a thread without a Looper; any failure is
                  // logged at ERROR and the collector's choreographer field is left unchanged.
                  collector.choreographer = Choreographer.getInstance();
               } catch (Throwable e) {
                  logger.log(io.sentry.SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e);
               }
               return;
            }
      }
   }
}
