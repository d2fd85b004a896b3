/*
 * Adapts one stored target to three callback interfaces, and each method casts target to a
 * different type. An instance therefore only works through the interface that matches its target;
 * any other call throws ClassCastException.
 */
package com;

import android.os.Bundle;

import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import java.util.concurrent.Executor;

public final class CallbackAdapter implements ResultDispatcher.Callback, FutureCompleter.Attachable, ListenerEvent {
    public final Object target;

    public CallbackAdapter(Object dynamicCapabilities) {
        this.target = dynamicCapabilities;
    }

    @Override
    public Object attachCompleter(FutureCompleter.Completer futureCompleter) {
        // The completer is not resolved here: the task built next receives it and runs on the
        // executor of the canceler's handler.
        DefaultImageInputHandler0.ImageInputCanceler imageInputCanceler = (DefaultImageInputHandler0.ImageInputCanceler) this.target;
        Executor executor = imageInputCanceler.imageInputHandler.executor;
        TaskRunner5 taskRunner = new TaskRunner5(3, imageInputCanceler, futureCompleter);
        executor.execute(taskRunner);
        return "fetchData";
    }

    @Override
    public void onResult(String str, Bundle bundle) {
        SNSAppActivity.a((SNSAppActivity) this.target, str, bundle);
    }

    @Override
    public void invoke(Object obj) {
        // The argument must be a PlayerListeners.Observer; it is passed a field read from the
        // owner's enclosing instance at the time of the call.
        androidx.media3.exoplayer.e.b owner = (androidx.media3.exoplayer.e.b) this.target;
        ((PlayerListeners.Observer) obj).onChanged(owner.this$0.O);
    }
}
