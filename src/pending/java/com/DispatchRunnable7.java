/*
 * Runnable whose step is chosen by kind, with payload cast to the type that step needs. Kind 0
 * runs a task guarded by the crash shield, 1 hands a pending input future to the surface helper, 2
 * applies a scheduled update, and any other value retries video setup.
 */
package com;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.Timebase;

public final class DispatchRunnable7 implements Runnable {
   public final int kind;
   public final Object payload;

   public DispatchRunnable7(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            ShieldedTask task = (ShieldedTask) this.payload;
            // The task is skipped entirely once its class is in the shielded set; otherwise any
            // throwable goes to the shield's handler instead of escaping run.
            if (!CrashShield.shieldedObjects.contains(ShieldedTask.class)) {
               try {
                  task.perform();
               } catch (Throwable t) {
                  CrashShield.handleThrowable(t, ShieldedTask.class);
               }
            }

            return;
         }
         case 1: {
            DeferrableSurfaces.b((PendingInputFuture) this.payload);
            return;
         }
         case 2: {
            ScheduledUpdate update = (ScheduledUpdate) this.payload;
            update.apply();
            return;
         }
         default: {
            SetupRetryAction retryAction = (SetupRetryAction) this.payload;
            VideoRecorder.SetupVideoTask pendingRecording = retryAction.task;
            // A cancelled setup is not retried; otherwise the retry is attached to the recorder's
            // current future and runs on the recorder's executor once that future completes.
            if (!pendingRecording.cancelled) {
               Logger.d("Recorder", "Retry setupVideo #" + pendingRecording.retryCount);
               SurfaceRequest surfaceRequest = pendingRecording.surfaceRequest;
               Timebase timebase = pendingRecording.timebase;
               VideoRecorder recorder = pendingRecording.outer;
               recorder.currentFuture().addListener(
                       new MultiRunnable(pendingRecording, surfaceRequest, timebase, 2),
                       recorder.executor);
            }

            return;
         }
      }
   }
}
