/*
 * Runnable carrying one of three jobs, picked by type: publishing a media track's format to a
 * listener, forwarding a task to an executor wrapped with a handle, or starting camera focus and
 * metering. The three object fields are cast differently per branch, so each construction must
 * pair a type code with objects of the matching types. The focus branch supersedes any earlier
 * focus, cancel, timeout or auto-cancel work on the handler, stores new AF, AE and AWB regions,
 * installs a result listener and schedules a timeout and an optional auto-cancel tied to a new
 * sequence number.
 */
package com;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FocusMeteringTask implements Runnable {
    /**
     * Codes 0 and 1 pick explicit branches; any other value runs focus and metering.
     */
    public final int type;
    public final Object owner;
    public final Object receiver;
    public final Object payload;

    /**
     * The type code comes last in the arguments, after owner, receiver and payload.
     */
    public FocusMeteringTask(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.owner = obj;
        this.receiver = obj2;
        this.payload = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int status = this.type;
        Object obj = this.receiver;
        Object obj2 = this.payload;
        Object obj3 = this.owner;
        switch (status) {
            case 0:
                MediaPipeline.TrackState trackState = (MediaPipeline.TrackState) obj3;
                FormatListener formatListener = (FormatListener) obj;
                TrackSource trackSource = (TrackSource) obj2;
                androidx.media3.common.Format format = trackState.format;
                NullChecks.checkNotNull(format);
                formatListener.onEvent(new FormatEvent(trackSource, format));
                return;
            case 1:
                ExecutorHolder executorHolder = (ExecutorHolder) obj3;
                Runnable runnable = (Runnable) obj;
                TaskHandle taskHandle = (TaskHandle) obj2;
                // The runnable and its handle are sent together in a WrappedTask of kind 1 to the
                // holder's executor rather than run on the current thread.
                executorHolder.executor.execute(new WrappedTask(1, runnable, taskHandle));
                return;
            default:
                FocusMeteringHandler focusHandler = (FocusMeteringHandler) obj3;
                FutureBuilder.FutureCompleter<FocusMeteringResult> futureCompleter = (FutureBuilder.FutureCompleter<FocusMeteringResult>) obj;
                FocusMeteringAction focusMeteringAction = (FocusMeteringAction) obj2;
                // An inactive camera fails the caller's future at once, before any handler state
                // is touched.
                if (!focusHandler.active) {
                    futureCompleter.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                    return;
                }
                Rect cropRect = focusHandler.source.cropInfo.cropRegion.getRect();
                Rational rational;
                // Points are mapped using the configured aspect ratio or, when none is set, the
                // crop region's own ratio; a 4000 by 3000 crop gives 4000/3000.
                if (focusHandler.aspectRatio != null) {
                    rational = focusHandler.aspectRatio;
                } else {
                    Rect defaultRect = focusHandler.source.cropInfo.cropRegion.getRect();
                    rational = new Rational(defaultRect.width(), defaultRect.height());
                }
                List<MeteringPoint> meteringPointsAf = focusMeteringAction.getMeteringPointsAf();
                // A camera that reports no AF region limit is treated as allowing zero regions; AE
                // and AWB below use the same default.
                Integer num = focusHandler.source.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                if (num == null) {
                    num = 0;
                }
                List afList = focusHandler.toMeteringRectangles(meteringPointsAf, num.intValue(), rational, cropRect, 1);
                List<MeteringPoint> meteringPointsAe = focusMeteringAction.getMeteringPointsAe();
                Integer num2 = focusHandler.source.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                if (num2 == null) {
                    num2 = 0;
                }
                List aeList = focusHandler.toMeteringRectangles(meteringPointsAe, num2.intValue(), rational, cropRect, 2);
                List<MeteringPoint> meteringPointsAwb = focusMeteringAction.getMeteringPointsAwb();
                Integer num3 = focusHandler.source.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                if (num3 == null) {
                    num3 = 0;
                }
                List awbList = focusHandler.toMeteringRectangles(meteringPointsAwb, num3.intValue(), rational, cropRect, 4);
                // The request fails only when all three lists are empty; one supported kind is
                // enough to go on.
                if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                    futureCompleter.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    return;
                }
                // An earlier request still in flight is superseded: its listener is removed and
                // its future failed with a cancellation so its caller is not left waiting.
                focusHandler.source.removeCaptureListener(focusHandler.focusListener);
                FutureBuilder.FutureCompleter<FocusMeteringResult> futureCompleter2 = focusHandler.focusCompleter;
                if (futureCompleter2 != null) {
                    futureCompleter2.setException(new CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"));
                    focusHandler.focusCompleter = null;
                }
                // A pending cancel operation is failed the same way, since the new request
                // replaces it.
                focusHandler.source.removeCaptureListener(focusHandler.cancelListener);
                FutureBuilder.FutureCompleter<Void> futureCompleter3 = focusHandler.cancelCompleter;
                if (futureCompleter3 != null) {
                    futureCompleter3.setException(new CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"));
                    focusHandler.cancelCompleter = null;
                }
                // cancel(true) also interrupts the auto-cancel task if it is already running.
                Future future = focusHandler.autoCancelFuture;
                if (future != null) {
                    future.cancel(true);
                    focusHandler.autoCancelFuture = null;
                }
                // The caller's completer is stored before the session update is submitted, so the
                // new listener can reach it through the handler.
                focusHandler.focusCompleter = futureCompleter;
                // The empty array fixes the element type of the arrays that toArray returns.
                MeteringRectangle[] emptyRegions = FocusMeteringHandler.EMPTY_REGIONS;
                MeteringRectangle[] afRects = (MeteringRectangle[]) afList.toArray(emptyRegions);
                MeteringRectangle[] aeRects = (MeteringRectangle[]) aeList.toArray(emptyRegions);
                MeteringRectangle[] awbRects = (MeteringRectangle[]) awbList.toArray(emptyRegions);
                ScheduledExecutorService scheduledExecutorService = focusHandler.executor;
                TimedSource timedSource = focusHandler.source;
                // Repeats the listener and auto-cancel cleanup and also cancels the timeout, so a
                // timeout from the earlier request cannot fire against this one.
                timedSource.removeCaptureListener(focusHandler.focusListener);
                Future future2 = focusHandler.autoCancelFuture;
                if (future2 != null) {
                    future2.cancel(true);
                    focusHandler.autoCancelFuture = null;
                }
                Future future3 = focusHandler.timeoutFuture;
                if (future3 != null) {
                    future3.cancel(true);
                    focusHandler.timeoutFuture = null;
                }
                focusHandler.afRegions = afRects;
                focusHandler.aeRegions = aeRects;
                focusHandler.awbRegions = awbRects;
                long k;
                // With AF regions, AF is marked in progress and triggered after the session
                // update; without them, AF counts as done but not succeeded.
                if (afRects.length > 0) {
                    focusHandler.afInProgress = true;
                    focusHandler.afDone = false;
                    focusHandler.afSucceeded = false;
                    // k, returned by the session update, is handed to the result listener built
                    // below.
                    k = timedSource.submitSessionUpdate();
                    focusHandler.triggerAf(true);
                } else {
                    focusHandler.afInProgress = false;
                    focusHandler.afDone = true;
                    focusHandler.afSucceeded = false;
                    k = timedSource.submitSessionUpdate();
                }
                focusHandler.afState = 0;
                FocusResultListener resultListener = new FocusResultListener(focusHandler, timedSource.getSupportedAfMode(1) == 1, k);
                focusHandler.focusListener = resultListener;
                timedSource.addCaptureListener(resultListener);
                // Each request raises focusSequence by one, for example 6 to 7, and the timeout
                // and auto-cancel tasks carry that number, tying each scheduled task to the
                // request that made it.
                long j = focusHandler.focusSequence + 1;
                focusHandler.focusSequence = j;
                FocusTimeoutTask timeoutTask = new FocusTimeoutTask(focusHandler, j);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // A fixed 5000 ms timeout is scheduled for every request, whether or not
                // auto-cancel is on.
                focusHandler.timeoutFuture = scheduledExecutorService.schedule(timeoutTask, 5000L, timeUnit);
                // Auto-cancel is scheduled only when the action enables it, after the action's own
                // duration in milliseconds.
                if (focusMeteringAction.isAutoCancelEnabled()) {
                    focusHandler.autoCancelFuture = scheduledExecutorService.schedule(new AutoCancelTask(focusHandler, j), focusMeteringAction.getAutoCancelDurationInMillis(), timeUnit);
                    return;
                }
                return;
        }
    }
}
