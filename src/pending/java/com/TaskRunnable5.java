/*
 * Single Runnable class that chooses one of several deferred actions by kind and casts target to
 * the type that kind expects, so a mismatched pair fails with ClassCastException when run. Kind 0
 * runs a Compose layout action inside a named trace section, 1 executes a DeferredAction, 2 and 5
 * hand the target to static helpers, and 3 completes an async task. Kind 4 calls g on a
 * FirebaseMessaging instance only when f.a() returns true, and any other kind releases held
 * references on a Sentry performance object.
 */
package com;

import android.os.Trace;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.compose.ui.platform.AndroidComposeView;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TaskRunnable5 implements Runnable {
   public final int kind;
   public final Object target;

   public TaskRunnable5(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            androidx.compose.ui.layout.n action = (androidx.compose.ui.layout.n)target;
            Class<?> ownerClass = AndroidComposeView.e1;
            Trace.beginSection("AndroidOwner:outOfFrameExecutor");

            // endSection is in finally, so the trace section is closed even when the action
            // throws.
            try {
               action.invoke();
            } finally {
               Trace.endSection();
            }

            return;
         }
         case 1:
            ((DeferredAction)target).execute();
            return;
         case 2:
            DualSurfaceProcessorNode.a((DualSurfaceProcessorNode)target);
            return;
         case 3:
            ((AsyncHost.Task)target).complete();
            return;
         case 4: {
            FirebaseMessaging messaging = (FirebaseMessaging)target;
            if (messaging.f.a()) {
               messaging.g();
            }

            return;
         }
         case 5:
            com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.c.a((PreviewHandle)target);
            return;
         default: {
            io.sentry.android.core.performance.d metrics = (io.sentry.android.core.performance.d)target;
            // Work happens only when m.get() returns zero. Then b is cleared, h is closed and
            // nulled only while it reports running, and i gets f(true) and is nulled only when its
            // i flag is set.
            if (metrics.m.get() == 0) {
               metrics.b = false;
               io.sentry.android.core.p profiler = metrics.h;
               if (profiler != null && profiler.isRunning()) {
                  metrics.h.close();
                  metrics.h = null;
               }

               io.sentry.android.core.f collector = metrics.i;
               if (collector != null && collector.i) {
                  collector.f(true);
                  metrics.i = null;
               }
            }

            return;
         }
      }
   }

   /**
    * This constructor always selects kind 1, so run executes the DeferredAction; the scope
    * argument is not stored.
    */
   public TaskRunnable5(ActionScheduler.Scope scope, DeferredAction target) {
      this.kind = 1;
      this.target = target;
   }
}
