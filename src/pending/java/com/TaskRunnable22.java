/*
 * A runnable that does one of four jobs picked by taskKind, casting its two arguments to suit that
 * job. Kind 0 releases a camera resource and completes a future. Kind 1 detaches camera use cases
 * and then either tears down or rebuilds the capture session. Kind 2 hands an encoded buffer to a
 * consumer. Any other value runs an ANR integration step while holding a lock.
 */
package com;

import android.text.TextUtils;

import androidx.camera.core.Preview;

import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.ArrayList;

public final class TaskRunnable22 implements Runnable {
    /**
     * Chooses the branch in run. arg1 and arg2 must match the types that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int taskKind;
    public final Object arg1;
    public final Object arg2;

    public TaskRunnable22(int taskKind, Object arg1, Object arg2) {
        this.taskKind = taskKind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0: {
                ReleasableCamera resource = (ReleasableCamera) arg1;
                FutureAdapter.FutureCompleter completer = (FutureAdapter.FutureCompleter) arg2;
                try {
                    int ordinal = resource.state.ordinal();
                    // Only the first two states are released. A resource in any later state is
                    // left as it is, but the completer still gets null.
                    if (ordinal == 0 || ordinal == 1) {
                        resource.cancelPending(null);
                        resource.closeGuard.closed.getAndSet(true);
                        SerialWorker worker = resource.worker;
                        // getAndSet lets only the caller that flips shutdown from false queue the
                        // worker's final task, so it runs once.
                        if (!worker.shutdown.getAndSet(true)) {
                            worker.executor.execute(new WorkerTask(0, worker));
                        }
                        resource.releaseResources();
                        resource.setState(ReleasableCamera.State.RELEASED);
                    }
                    // On success the future completes with null.
                    completer.set(null);
                    return;
                } catch (Throwable error) {
                    // Any failure is reported through the future instead of being thrown to the
                    // executor.
                    completer.setException(error);
                    return;
                }
            }
            case 1: {
                CameraImpl camera = (CameraImpl) arg1;
                ArrayList<CameraImpl.UseCaseInfo> useCaseInfos = (ArrayList) arg2;
                // Only ids that were attached are collected, so ids already detached are neither
                // removed again nor logged.
                ArrayList detachedIds = new ArrayList();
                boolean previewDetached = false;
                    for (CameraImpl.UseCaseInfo useCaseInfo : useCaseInfos) {
                        if (camera.useCaseManager.isUseCaseAttached(useCaseInfo.getUseCaseId())) {
                            camera.useCaseManager.removeUseCase(useCaseInfo.getUseCaseId());
                            detachedIds.add(useCaseInfo.getUseCaseId());
                            if (useCaseInfo.getUseCaseType() == Preview.class) {
                                previewDetached = true;
                            }
                        }
                    }

                    // If nothing was detached, the camera and its session are left untouched.
                    if (!detachedIds.isEmpty()) {
                    String names = TextUtils.join(", ", detachedIds);
                    camera.debugLog("Use cases [" + names + "] now DETACHED for camera", null);
                    if (previewDetached) {
                        // The preview target is cleared only when a Preview was among the removed
                        // use cases.
                        camera.cameraControl.previewHandler.target = null;
                    }
                    camera.onUseCasesDetached();
                    // With no use case configs left, capture is switched off; otherwise the
                    // remaining configs are recomputed.
                    if (camera.useCaseManager.getAttachedUseCaseConfigs().isEmpty()) {
                        camera.cameraControl.captureHandler.active = false;
                    } else {
                        camera.updateUseCaseConfigs();
                    }
                    // With no session configs left, the controls are reset, the session replaced
                    // and the camera closed, and the task stops here.
                    if (camera.useCaseManager.getAttachedSessionConfigs().isEmpty()) {
                        camera.cameraControl.resetControls();
                        camera.updateCaptureSession();
                        camera.cameraControl.setActive(false);
                        camera.captureSession = camera.createCaptureSession();
                        camera.closeCamera();
                        return;
                    }
                    camera.updateSessionConfig();
                    camera.updateCaptureSession();
                    // When sessions remain, a capture session is opened only if the camera is
                    // already OPENED.
                    if (camera.state == CameraImpl.InternalState.OPENED) {
                        camera.openCaptureSession();
                    }
                }
                return;
            }
            case 2: {
                ((BufferConsumer) arg1).accept((EncodedOutputBuffer) arg2);
                return;
            }
            default: {
                AnrIntegration anrIntegration = (AnrIntegration) arg1;
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) arg2;
                // The lock is held while the flag is checked and the call is made. It is closed on
                // both paths, and a failure to close is attached as suppressed to the original
                // error.
                io.sentry.util.a.a_2 lock = anrIntegration.c.a();
                try {
                    if (!anrIntegration.b) {
                        anrIntegration.a(sentryAndroidOptions);
                    }
                } catch (Throwable error) {
                    try {
                        lock.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                lock.close();
                return;
            }
        }
    }
}
