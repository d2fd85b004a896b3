/*
 * Runs one of several deferred actions chosen by kind, each casting target and argument to the
 * types that action expects; a mismatched kind and object pair fails with ClassCastException when
 * run.
 */
package com;

import kotlinx.serialization.encoding.AbstractEncoder;
import android.car.occupantconnection.Payload;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public final class DeferredActionRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    /**
     * Selects the branch in run: 0 through 4 each have their own action, and every other value
     * falls to the default branch.
     */
    public final int kind;

    public DeferredActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioRecorder recorder = (AudioRecorder) this.target;
                AudioCallback audioListener = (AudioCallback) this.argument;
                // Ordinal 2 is the released state and raises an AssertionError; ordinals 0 and 1
                // install the listener, and any other ordinal does nothing.
                switch (recorder.state.ordinal()) {
                    case 2: {
                        throw new AssertionError("AudioSource is released");
                    }
                    case 0:
                    case 1: {
                        // The reference check skips setCallback when this listener is already
                        // installed.
                        if (recorder.callback != audioListener) {
                            recorder.setCallback(audioListener);
                        }
                        break;
                    }
                }
                break;
            }
            case 1: {
                String eventName = (String) this.target;
                Bundle params = (Bundle) this.argument;
                // If AppEvents is listed as crashing, logging is skipped entirely; otherwise any
                // throwable from getting the context or logging is handed to CrashShieldHandler
                // rather than escaping run.
                if (CrashShieldHandler.crashingClasses.contains(AppEvents.class)) break;
                try {
                    Context context = com.facebook.FacebookSdk.getApplicationContext();
                    new EventDispatcher(context, null).logEvent(eventName, params);
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, AppEvents.class);
                }
                break;
            }
            case 2: {
                ((SettingsListener) this.target).onSettingsUpdated((SettingsCache) this.argument);
                break;
            }
            case 3: {
                EventChannel.Emitter emitter = (EventChannel.Emitter) this.target;
                Payload success = (Payload) this.argument;
                emitter.getConsumer().accept(success);
                break;
            }
            case 4: {
                // Case 4 and the default case pass target and argument straight to static helpers
                // on the target's own type.
                com.microsoft.clarity.i.q.a((com.microsoft.clarity.i.q) this.target, (Activity) this.argument);
                break;
            }
            default: {
                com.ixrevan.sns.internal.features.presentation.camera.photo.document.d.a((com.ixrevan.sns.internal.features.presentation.camera.photo.document.d) this.target,
                        (com.ixrevan.sns.core.presentation.base.c.a) this.argument);
            }
        }
    }
}
