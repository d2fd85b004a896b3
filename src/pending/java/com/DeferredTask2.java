/*
 * Runnable that dispatches on caseId to one of seven unrelated deferred actions, casting payload
 * to the type that case expects. The cases reopen a camera after an error timeout, switch chat
 * view visibility, invoke an optional error callback, start or finalize a pending video recording,
 * mark a drawing view done, call a logger, and detach frame metrics listeners. The caseId and
 * payload type must match, or the cast throws ClassCastException.
 */
package com;

import android.app.Activity;

import androidx.core.app.FrameMetricsAggregator;

import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFh1uSDK;
import com.livechatinc.inappchat.ChatWindowViewImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DeferredTask2 implements Runnable {
    /**
     * Selects the branch in run: values 0 to 5 pick a case, and any other value falls to the
     * default branch.
     */
    public final int caseId;
    public final Object payload;

    public DeferredTask2(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                CameraImpl.StateCallback.ScheduledReopen reopen = (CameraImpl.StateCallback.ScheduledReopen) this.payload;
                // Reopen proceeds only while the camera is still OPENING; any other state is
                // logged and the reopen is skipped.
                if (reopen.callback.camera.state != CameraImpl.InternalState.OPENING) {
                    reopen.callback.camera.debugLog("Camera skip reopen at state: " + reopen.callback.camera.state, null);
                    return;
                }
                reopen.callback.camera.debugLog("Camera onError timeout, reopen it.", null);
                // Moves the camera to REOPENING and then asks the state callback to schedule
                // another reopen attempt.
                reopen.callback.camera.setState(CameraImpl.InternalState.REOPENING);
                reopen.callback.camera.stateCallback.scheduleReopen();
                return;
            case 1:
                ChatWindowViewImpl chatWindowViewImpl = (ChatWindowViewImpl) this.payload;
                // Visibility changes happen only while the view still has a context; otherwise the
                // task does nothing. 8 is View.GONE and 0 is View.VISIBLE.
                if (chatWindowViewImpl.getContext() != null) {
                    chatWindowViewImpl.a.setVisibility(8);
                    chatWindowViewImpl.b.setVisibility(0);
                    chatWindowViewImpl.c.setVisibility(0);
                    return;
                }
                return;
            case 2:
                // The callback is optional, and a null callback makes this case a no-op.
                Function0 f = (Function0) ((ErrorHolder) this.payload).callback;
                if (f != null) {
                    f.invoke();
                    return;
                }
                return;
            case 3:
                VideoRecorder recorder = (VideoRecorder) this.payload;
                boolean paused;
                VideoRecorder.RecordingSession session;
                int error;
                PendingRecording pending;
                RuntimeException cause;
                // All decisions are made under the recorder lock, but startRecording and
                // finalizePending run after it is released; the results are carried out of the
                // lock through these locals.
                synchronized (recorder.lock) {
                    int ordinal = recorder.state.ordinal();
                    boolean startPaused = true;
                    paused = false;
                    session = null;
                    error = 0;
                    pending = null;
                    cause = null;
                    // Only state ordinals 1 and 2 act: ordinal 1 starts unpaused and ordinal 2
                    // starts paused. For example, ordinal 2 leaves startPaused true, so paused
                    // becomes true.
                    if (ordinal == 1 || ordinal == 2) {
                        if (ordinal == 1) {
                            startPaused = false;
                        }
                        paused = startPaused;
                        // Nothing happens if a recording is already active or a reset is pending.
                        if (recorder.activeRecording == null && !recorder.needsReset) {
                            // With an inactive source, the pending recording is detached and the
                            // pending state reset, so that it can be finalized with error 4 and
                            // SOURCE_INACTIVE_CAUSE outside the lock.
                            if (recorder.sourceState == VideoOutput.SourceState.INACTIVE) {
                                pending = recorder.pendingRecording;
                                recorder.pendingRecording = null;
                                recorder.resetPendingState();
                                error = 4;
                                cause = VideoRecorder.SOURCE_INACTIVE_CAUSE;
                            } else if (recorder.encoder != null) {
                                session = recorder.activatePending(recorder.state);
                            }
                        }
                    }
                }
                // At most one of session and pending is non-null, so exactly one follow-up action
                // runs, or none.
                if (session != null) {
                    recorder.startRecording(session, paused);
                    return;
                } else {
                    if (pending != null) {
                        recorder.finalizePending(pending, error, cause);
                        return;
                    }
                    return;
                }
            case 4:
                DrawingView drawingView = (DrawingView) this.payload;
                // done is set before the listener runs, so the listener already sees the view as
                // done.
                drawingView.done = true;
                drawingView.listener.invoke(drawingView, Boolean.TRUE);
                return;
            case 5:
                AFLogger.c((AFh1uSDK[]) this.payload);
                return;
            default:
                io.sentry.android.core.b tracker = (io.sentry.android.core.b) this.payload;
                FrameMetricsAggregator.a metricsImpl = tracker.a.a_4;
                ArrayList<WeakReference<Activity>> arrayList = metricsImpl.c;
                // Walks the list backwards so that removing an entry does not shift the indexes
                // still to be visited.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    WeakReference weakReference = (WeakReference) arrayList.get(size);
                    Activity activity = (Activity) weakReference.get();
                    // Entries whose activity is still reachable have the listener removed from
                    // that activity's window and are then dropped from the list.
                    if (weakReference.get() != null) {
                        activity.getWindow().removeOnFrameMetricsAvailableListener(metricsImpl.d);
                        arrayList.remove(size);
                    }
                }
                return;
        }
    }
}
