/*
 * One task class serves several unrelated callback interfaces. It holds two untyped references,
 * target and extra. Each interface method casts them to the types that method expects. So an
 * instance must be built with the pair of objects matching the one method that will be called, or
 * that method throws ClassCastException.
 */
package com;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.media3.effect.DefaultVideoFrameProcessor;

import java.util.concurrent.Executor;

import kotlin.Unit;

public final class FrameProcessorTask implements ListenerEvents.Event, CameraFutureContract.Resolver, Suppliers.Supplier {
    public final Object target;
    public final Object extra;

    public FrameProcessorTask(DefaultVideoFrameProcessor target, FrameProcessorListener listener, androidx.media3.effect.o extra) {
        this.target = target;
        this.extra = extra;
    }

    /**
     * The check and clear both happen under the lock on the processor's m object. A pending j
     * value is handed to the extra executor once, inside a ReleaseFrameTask, and then nulled, so a
     * repeated call posts nothing.
     */
    public void releaseFrameProcessor() {
        DefaultVideoFrameProcessor defaultVideoFrameProcessor = (DefaultVideoFrameProcessor) this.target;
        androidx.media3.effect.o taskExecutor = (androidx.media3.effect.o) this.extra;
        synchronized (defaultVideoFrameProcessor.m) {
            DefaultVideoFrameProcessor.a pending = defaultVideoFrameProcessor.j;
            if (pending != null) {
                taskExecutor.e(new ReleaseFrameTask(defaultVideoFrameProcessor, pending));
                defaultVideoFrameProcessor.j = null;
            }
        }
    }

    @Override
    public Object attachCompleter(CameraFutureContract.CompleterCallback completerCallback) {
        CameraXHolder cameraXHolder = (CameraXHolder) this.target;
        CameraX cameraX = (CameraX) this.extra;
        synchronized (cameraXHolder.lock) {
            FutureChain of = FutureChain.from(cameraXHolder.future);
            CameraInitFunction function = new CameraInitFunction(0, cameraX);
            // The direct executor runs the transform and callback on whichever thread completes
            // the future, with no hop to another thread.
            Executor directExecutor = CameraXExecutors.directExecutor();
            Futures.addCallback(of.transformAsync(new AsyncTransform(1, function), directExecutor), new CameraXCallback(cameraX, completerCallback), CameraXExecutors.directExecutor());
            Unit unit = Unit.INSTANCE;
        }
        return "ProcessCameraProvider-initializeCameraX";
    }

    /**
     * Dispatches the segment info in extra to the handler in target, through the Cancelable passed
     * in.
     */
    @Override
    public void invoke(Object obj) {
        ((Cancelable) obj).dispatch((Cancelable.Handler) this.target, (SegmentInfo) this.extra);
    }

    @Override
    public Object get() {
        // Sends the content in extra through the target sender's client and returns the client's
        // result as the supplied value.
        return ((PayloadSender) this.target).client.send((ByteContent) this.extra);
    }

    public FrameProcessorTask(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }
}
