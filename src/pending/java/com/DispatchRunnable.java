/*
 * Runnable that carries a task kind and two untyped objects and performs one of several unrelated
 * jobs when run. taskKind selects the branch in run, and each branch casts target and argument to
 * the types it needs. Branches cover completing a future from a timed source, sending an event,
 * cancelling a pending image input, applying a media snapshot to player state, a picture-request
 * call, registering an app id, and running a task with error logging.
 */
package com;

import android.graphics.Bitmap;

import androidx.camera.core.Logger;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.utils.futures.Futures;

import com.facebook.AccessToken;

import java.util.Date;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.text.Charsets;

public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 through 5 have their own cases, and any other value runs the default branch. target
     * and argument must match the types that branch casts to, or run throws ClassCastException.
     */
    public final int taskKind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.taskKind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        boolean z = true;
        switch (this.taskKind) {
            case 0:
                TimedSource timedSource = (TimedSource) this.target;
                CameraFutureContract.FutureCompleter completer = (CameraFutureContract.FutureCompleter) this.argument;
                // Wraps the source in a TimedCallable using the source's own timeout, then
                // forwards the resulting future's outcome into the completer.
                Futures.propagate(CameraFutureContract.getFuture(new TimedCallable(timedSource, timedSource.getTimeout())), completer);
                break;
            case 1:
                ((EventSender) this.target).send((io.sentry.F) this.argument);
                break;
            case 2:
                ImageInputHandler.ImageInputCanceler canceler = (ImageInputHandler.ImageInputCanceler) this.target;
                Future pendingInputFuture = (PendingInputFuture) this.argument;
                canceler.getClass();
                // If cancel returns false, the future must already be done, which checkState
                // asserts. get then returns without blocking, and the produced ImageInput itself
                // is cancelled. Failures are logged under the handler's tag rather than thrown.
                if (!pendingInputFuture.cancel(true)) {
                    Checks.checkState(null, pendingInputFuture.isDone());
                    try {
                        ((ImageInput) pendingInputFuture.get()).cancel();
                        break;
                    } catch (ExecutionException | InterruptedException | CancellationException e) {
                        String str = canceler.handler.logTag;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Unable to cancel the input buffer: ");
                        sb.append(e);
                        Logger.w(str, sb.toString());
                        break;
                    }
                }
                break;
            case 3:
                MediaPlayerState state = (MediaPlayerState) this.target;
                MediaSnapshot snapshot = (MediaSnapshot) this.argument;
                // When headers are set, a placeholder snapshot is stored instead. durationUs is
                // still read from the real snapshot.
                state.snapshot = state.headers == null ? snapshot : new MediaSnapshot.Placeholder(-9223372036854775807L);
                state.durationUs = snapshot.getDurationUs();
                // live becomes true only when lengthKnown is false and the snapshot's duration
                // equals -9223372036854775807. dataType is then 7 when live and 1 otherwise.
                if (state.lengthKnown || snapshot.getDurationUs() != -9223372036854775807L) {
                    z = false;
                }
                state.live = z;
                state.dataType = z ? 7 : 1;
                // A prepared source receives the new seekability, duration and live flag.
                // Otherwise preparation is completed here.
                if (state.prepared) {
                    state.source.setNewSourceInfo(snapshot.isSeekable(), state.durationUs, state.live);
                } else {
                    state.finishPreparation();
                }
                break;
            case 4:
                TakePictureRequest.d((TakePictureRequest) this.target, (Bitmap) this.argument);
                break;
            case 5:
                String appId = (String) this.target;
                AdRegistration registration = (AdRegistration) this.argument;
                // Skipped entirely once AdRegistration is listed in shieldedClasses. Inside, any
                // Throwable is handed to ErrorReporter instead of escaping run.
                if (!ErrorReporter.shieldedClasses.contains(AdRegistration.class)) {
                    try {
                        HashUtils.INSTANCE.getClass();
                        // MD5 of the app id's UTF-8 bytes. When it equals lastAppIdHash, no
                        // request is built. A null hash always registers.
                        String appIdHash = HashUtils.digest("MD5", appId.getBytes(Charsets.UTF_8));
                        Date date = AccessToken.l;
                        AccessToken accessToken = AccessToken.b.b();
                        if (appIdHash == null || !appIdHash.equals(registration.lastAppIdHash)) {
                            String tag = AdRegistration.TAG;
                            registration.register(AdRegistration.Companion.buildRequest(appId, accessToken, com.facebook.FacebookSdk.getApplicationId()), appIdHash);
                        }
                    } catch (Throwable th) {
                        ErrorReporter.handleThrowable(th, AdRegistration.class);
                    }
                }
                break;
            default:
                io.sentry.cache.g observer = (io.sentry.cache.g) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Runs the task, and logs any Throwable at ERROR with "Serialization task failed"
                // instead of propagating it.
                try {
                    runnable.run();
                } catch (Throwable th2) {
                    observer.a.getLogger().log(io.sentry.SentryLevel.ERROR, "Serialization task failed", th2);
                }
                break;
        }
    }
}
