/*
 * Runs one of nine small deferred actions chosen by taskType, each reading its operands from the
 * untyped fields first and second. run casts those fields without checking, so the types passed to
 * the constructor must suit the chosen taskType; a mismatch throws ClassCastException when the
 * task runs. The second constructor fixes taskType at 8, which run handles in the default branch.
 */
package com;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.Logger;
import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.camera.core.imagecapture.TakePictureManager;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.Objects;
import java.util.concurrent.Future;

public final class TaskRunner5 implements Runnable {
    public final int taskType;
    public final Object first;
    public final Object second;

    public TaskRunner5(int taskType, Object first, Object second) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                DecoderEventDispatcher dispatcher = (DecoderEventDispatcher) this.first;
                String name = (String) this.second;
                androidx.media3.exoplayer.e.b listener = dispatcher.listener;
                int sdkInt = ByteConstants.SDK_INT;
                listener.this$0.r.o(name);
                return;
            }
            case 1: {
                // Reports a failed session configuration to the wrapped state callback.
                CaptureSessionCompat.StateCallbackWrapper wrapper = (CaptureSessionCompat.StateCallbackWrapper) this.first;
                CameraCaptureSession session = (CameraCaptureSession) this.second;
                wrapper.wrappedCallback.onConfigureFailed(session);
                return;
            }
            case 2: {
                QueuedExecutor executor = (QueuedExecutor) this.first;
                Runnable runnable = (Runnable) this.second;
                // When offer reports false, the runnable is rejected with an exception rather than
                // dropped. drain runs only after a successful enqueue.
                if (!executor.pending.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                executor.drain();
                return;
            }
            case 3: {
                // Completes the completer with the canceler's stored result.
                ImageInputs.ImageInputCanceler canceler = (ImageInputs.ImageInputCanceler) this.first;
                ((FutureAdapter.FutureCompleter) this.second).complete(canceler.result);
                return;
            }
            case 4:
                ((EventSink) this.first).accept((SinkEvent) this.second);
                return;
            case 5: {
                SyncCaptureSessionImpl captureSession = (SyncCaptureSessionImpl) this.first;
                SyncCaptureSession closedSession = (SyncCaptureSession) this.second;
                SessionRegistry registry = captureSession.registry;
                // Both removals happen under the registry lock, so other code holding that lock
                // sees the two collections change together.
                synchronized (registry.lock) {
                    registry.creatingSessions.remove(captureSession);
                    registry.trackedSessions.remove(captureSession);
                }
                captureSession.onSessionFinished(closedSession);
                // onClosed is reached only for a configured session; requireNonNull throws
                // NullPointerException if its state callback is missing.
                if (captureSession.configuredSession != null) {
                    Objects.requireNonNull(captureSession.stateCallback);
                    captureSession.stateCallback.onClosed(closedSession);
                } else {
                    Logger.w("SyncCaptureSessionBase", "[" + captureSession + "] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.");
                }
                return;
            }
            case 6:
                TakePictureManager.b((TakePictureManager) this.first, (RequestWithCallback) this.second);
                return;
            case 7: {
                WorkerWrapper workerWrapper = (WorkerWrapper) this.first;
                Future future = (ObservableFuture) this.second;
                // If the worker's result holds a Cancellation, the future is cancelled with
                // interruption allowed; any other result leaves it alone.
                Object obj = workerWrapper.resultFuture.value;
                if (obj instanceof FutureBase.Cancellation) {
                    future.cancel(true);
                }
                return;
            }
            default:
                ActivityLifecycleIntegration.e((CallMetadata) this.first, (CallMetadata) this.second);
                return;
        }
    }

    public TaskRunner5(ActivityLifecycleIntegration integration, CallMetadata first, CallMetadata second) {
        // Any taskType outside 0 to 7 reaches the default branch.
        this.taskType = 8;
        this.first = first;
        this.second = second;
    }
}
