/*
 * One adapter object serves many callback interfaces, each backed by the same target field. Every
 * method casts target to the type its callback needs, so an instance only works for the interface
 * matching what it was built with; any other method throws ClassCastException. The methods share
 * no state besides target.
 */
package com;

import android.view.Surface;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.sentry.android.replay.ReplayIntegration;

import kotlin.text.StringsKt;

public final class DelegatingListener implements EventListener, JsonFieldAdapter.Listener, OnCompleteListener, ResponseDispatcher.Callbacks.ResponseListener, CallbackMarker, CallbackMarker3, io.sentry.m.a {
    public final Object target;

    public DelegatingListener(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // On failure the exception is logged with ErrorCode(6) and no token is delivered. On
        // success the result is passed to onNewToken as a String.
        FirebasePushTokenTracker firebasePushTokenTracker = (FirebasePushTokenTracker) this.target;
        if (!task.isSuccessful()) {
            AppLogger appLogger = AppLogger.INSTANCE;
            AppLogger.log(null, task.getException(), new ErrorCode(6), 1);
            return;
        }
        firebasePushTokenTracker.onNewToken((String) task.getResult());
    }

    public Integer getTokenExpirationSeconds() {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        int intValue = ((Number) remoteConfig.tokenExpirationInSeconds.getValue(remoteConfig, RemoteConfig.properties[31])).intValue();
        Integer num = intValue;
        // A stored value of 0 means no expiration is set, and it is reported as null rather than
        // zero.
        if (intValue != 0) {
            return num;
        }
        return null;
    }

    @Override
    public void e(io.sentry.e it) {
        ErrorHolder errorHolder = (ErrorHolder) this.target;
        int i = ReplayIntegration.q;
        String str = it.j();
        // A null result from j() clears the holder to null; otherwise the holder gets what
        // StringsKt.S returns for '.' and that string.
        errorHolder.value = str != null ? StringsKt.S('.', str, str) : null;
    }

    @Override
    public double applyCurve(double d) {
        TransferParameters transferParameters = (TransferParameters) this.target;
        double scale = transferParameters.scale;
        double offset = transferParameters.offset;
        double multiplier = transferParameters.multiplier;
        double threshold = transferParameters.threshold;
        double exponent = transferParameters.exponent;
        // Piecewise curve: inputs at or above threshold times multiplier use the power branch;
        // smaller ones are divided by multiplier. Example with threshold 0.5 and multiplier 2: 0.8
        // is below 1.0 and gives 0.4. With exponent 2, offset 0 and scale 1, an input of 4 gives
        // sqrt(4) = 2.
        if (d >= threshold * multiplier) {
            return (Math.pow(d, 1.0d / exponent) - offset) / scale;
        }
        return d / multiplier;
    }

    @Override
    public void invoke(Object obj) {
        EditorState editorState = (EditorState) this.target;
        ((EditorStore.Observer) obj).onEditorState(editorState.content);
    }

    @Override
    public void onEvent(Event event) {
        EventQueue eventQueue = (EventQueue) this.target;
        // Locked on the queue. While the handler is a PendingHandler the event is also appended to
        // pending, and it is passed to the current handler in every case.
        synchronized (eventQueue) {
            if (eventQueue.handler instanceof PendingHandler) {
                eventQueue.pending.add(event);
            }
            eventQueue.handler.handle(event);
        }
    }

    @Override
    public void onReplayEvent(ReplayEvent replayEvent) {
        ((io.sentry.e) this.target).q(replayEvent);
    }

    @Override
    public void onSurface(Surface surface) {
        ((SurfaceSink) this.target).setSurface(surface);
    }
}
