/*
 * Implements six callback interfaces, each backed by the same target object. Every interface
 * method casts target to the type it expects, so only the methods that match what target really
 * holds can run without a ClassCastException. Only apply reads kind, and it chooses between two
 * futures.
 */
package com;

import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.imagecapture.CameraCapturePipeline;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.streamsharing.VirtualCameraControl;

import java.util.ListIterator;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function2;

public final class MultiplexCallback implements CameraFutureContract.Attachable, AsyncFunction, JsonFieldAdapter.Callback, ResultEmitter.ResultListener, SpanFinishListener, EventConsumer {
    /**
     * Only apply reads this. Kind 1 gives the detach future, and any other value takes the
     * VirtualCameraControl path.
     */
    public final int kind;
    /**
     * What this holds decides which interface methods can be used. IconRegistry, for example,
     * passes Function2 singletons here, which only getValue expects.
     */
    public final Object target;

    public MultiplexCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSpanFinished(final TraceSpan span) {
        final io.sentry.F tracer = (io.sentry.F) this.target;
        final Recorder recorder = tracer.q;
        // The span is handed to the recorder only when one is present, and before any check of the
        // children.
        if (recorder != null) {
            recorder.record(span);
        }
        final io.sentry.F.b finishStatus = tracer.f;
        final Options options = tracer.r;
        // With a timeout set, the code never reaches the finishStatus branch. It only calls w once
        // the children count as finished, or at once when waitForChildren is false.
        if (options.timeout != null) {
            boolean childrenFinished = true;
            if (options.waitForChildren) {
                final ListIterator iterator = tracer.c.listIterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    final TraceSpan child = (TraceSpan) iterator.next();
                    // A child counts as unfinished only when its finished flag is false and its
                    // endTime is null. The first such child ends the scan. An empty child list
                    // leaves childrenFinished true.
                    if (!child.finished && child.endTime == null) {
                        childrenFinished = false;
                        break;
                    }
                }
            }
            if (childrenFinished) {
                tracer.w();
            }
        }
        else if (finishStatus.a) {
            tracer.C(finishStatus.b, null);
        }
    }

    @Override
    public final PendingResult apply(final Object o) {
        // The default branch covers kind 0, kind 3 and every other value except 1.
        switch (this.kind) {
            default: {
                return VirtualCameraControl.c((PendingResult)this.target, (CameraCapturePipeline)o);
            }
            case 1: {
                return CameraFutureContract.getFuture(new DetachTask((CameraHost.BackStackEntry)this.target));
            }
        }
    }

    @Override
    public final Object attachCompleter(final CameraFutureContract.FutureCompleter futureCompleter) {
        final MeteringRepeatingAttachStateQuirk meteringRepeatingAttachStateQuirk = (MeteringRepeatingAttachStateQuirk)this.target;
        try {
            // If the executor rejects the task, the completer is failed with a RuntimeException
            // instead of the exception being thrown to the caller. The same string is returned in
            // both cases.
            meteringRepeatingAttachStateQuirk.executor.execute(new AttachTask(0, meteringRepeatingAttachStateQuirk, futureCompleter));
        }
        catch (final RejectedExecutionException ex) {
            futureCompleter.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
        }
        return "isMeteringRepeatingAttached";
    }

    @Override
    public final void onResultReceived(final String s, final Bundle bundle) {
        com.ixrevan.sns.core.presentation.base.b.g((com.ixrevan.sns.core.presentation.base.b)this.target, s, bundle);
    }

    /**
     * A new icon object is built on each call. Its name comes from the property, so a reference
     * named CloseBig yields an icon named CloseBig. The first argument is not used.
     */
    public final Object getValue(final Object o, final PropertyRef property) {
        return new FbsIcon(property.getName(), new ContentWrapper((Function2)this.target));
    }

    @Override
    public final void onResult(final ResultSupplier supplier) {
        final ResultTarget resultTarget = (ResultTarget)this.target;
        final ResultOwner resultOwner = (ResultOwner)supplier.get();
        // The owner comes from supplier.get() when this callback runs, and the target is attached
        // to it.
        resultOwner.attach(resultTarget);
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public final void invoke(final Object o) {
        final EditorState editorState = (EditorState)this.target;
        final StateEvents.Observer observer = (StateEvents.Observer)o;
        final boolean enabled = editorState.enabled;
        // getClass throws a NullPointerException when observer is null, before onStateChanged is
        // called.
        observer.getClass();
        observer.onStateChanged(editorState.enabled);
    }
}
