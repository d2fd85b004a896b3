/*
 * One adapter serves several callback roles, and each role casts the shared target to a different
 * type. The two-argument constructor stores a SessionConfig.Builder for attachCompleter. The
 * one-argument constructor stores any object for onResult, onComplete or get. Calling a method
 * whose cast does not match the stored target throws ClassCastException.
 */
package com;

import android.os.Bundle;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamUpdateListener implements Resolver.Provider, CameraFutureContract.Completer, OnCompleteListener, ValueSupplier {
    public final Object target;

    public StreamUpdateListener(VideoCaptureStream stream, SessionConfig.Builder builder) {
        this.target = builder;
    }

    @Override
    public final Object attachCompleter(CameraFutureContract.CompleterCallback completerCallback) {
        Object obj = this.target;
        final SessionConfig.Builder builder = (SessionConfig.Builder)obj;
        // Tags the session with the completer's hash, so this stream update can be matched later;
        // the same hash appears in the returned description.
        builder.addTag("androidx.camera.video.VideoCapture.streamUpdate", completerCallback.hashCode());
        // This flag is shared by the capture callback and the cancellation listener. The listener
        // also receives the capture callback and the builder, so cancellation can act on what was
        // registered here.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final StreamCaptureCallback captureCallback = new StreamCaptureCallback(atomicBoolean, completerCallback, builder);
        // The direct executor runs the cancellation listener on whichever thread performs the
        // cancel.
        completerCallback.addCancellationListener(new StreamCancelListener(atomicBoolean, builder, captureCallback), CameraXExecutors.directExecutor());
        builder.addRepeatingCameraCaptureCallback(captureCallback);
        // For example, a completer hash of 255 yields the tag name followed by [0xff].
        return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completerCallback.hashCode()));
    }

    @Override
    public final void onResult(String str, Bundle bundle) {
        com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.a.a(
                (com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.a)this.target, str, bundle);
    }

    @Override
    public final void onComplete(Task task) {
        ((PendingTasks.Pending)this.target).completion.complete(null);
    }

    @Override
    public final Object get() {
        Object obj = this.target;
        CallbackOwner owner = (CallbackOwner)obj;
        // The result of get is only this notification, and the returned value is always null.
        owner.callback.notifyChanged();
        return null;
    }

    public StreamUpdateListener(Object obj) {
        this.target = obj;
    }
}
