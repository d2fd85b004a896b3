/*
 * Bridges four callback interfaces through one untyped target: each method casts target to the
 * type it needs, so an instance only works through the interface that matches what it wraps. For a
 * precapture task, apply either finishes at once with null or builds a future whose completer is a
 * new adapter wrapping the camera controller. That completer posts work to the controller's
 * executor. The other two methods read one value from a stream holder or complete a wakeful
 * intent.
 */
package com;

import android.content.Intent;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class CallbackAdapter3 implements AsyncFunction, CameraFutureContract.Completer, IoTask.Computation, OnCompleteListener {
    /**
     * Its runtime type must match the interface method invoked, or the cast in that method throws
     * ClassCastException.
     */
    public final Object target;

    public CallbackAdapter3(Object obj) {

        this.target = obj;
    }

    @Override
    public PendingInputFuture apply(Object newTag) {
        CapturePipeline.PrecaptureTask precaptureTask;
        precaptureTask = (CapturePipeline.PrecaptureTask) this.target;

        // When precapture is not needed, an already-completed null future skips the controller
        // entirely.
        if (!precaptureTask.shouldTriggerPrecapture) {
            return (PendingInputFuture) Futures.immediateFuture(null);
        }
        CameraController cameraController = precaptureTask.pipeline.cameraController;

        // Forces a NullPointerException here if the pipeline has no controller.
        cameraController.getClass();
        return CameraFutureContract.getFuture(new CallbackAdapter3(cameraController));
    }

    @Override
    public Object attachCompleter(CameraFutureContract.CompleterCallback callback) {
        CameraController cameraController;
        cameraController = (CameraController) this.target;
        // The callback is handed to a runnable on the controller's executor, so completion happens
        // off the calling thread.
        cameraController.executor.execute(new IndexedRunnable(2, cameraController, callback));
        return "triggerAePrecapture";
    }

    @Override
    public Object computeResult() throws IOException {
        return ((StreamHolder) this.target).stream.readValue();
    }

    @Override
    public void onComplete(Task task) {
        Intent intent;
        intent = (Intent) this.target;
        WakefulIntentHelper.completeIntent(intent);
    }
}
