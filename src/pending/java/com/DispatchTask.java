/*
 * A Runnable that carries one deferred action, chosen by kind, with a target and an argument that
 * each branch casts to its own types. Kind 0 reports a closed CameraDevice to a callback. Kind 1
 * removes an observer entry. Kind 2 hands the processor a lambda that calls it with a
 * CountDownLatch. Kind 3 passes an EditText to a handler. Kind 4 completes a TakePictureRequest
 * with output results. Any other kind passes a map and the name extras.json to the target.
 */
package com;

import android.hardware.camera2.CameraDevice;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.imagecapture.TakePictureRequest;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter names fit kind 0 only; the other kinds reuse the same two slots for unrelated
     * target and argument types.
     */
    public DispatchTask(int callbackType, Object callback, Object cameraDevice) {
        this.kind = callbackType;
        this.target = callback;
        this.argument = cameraDevice;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraStateCallbacks.ExecutorCallback) this.target).callback.onClosed((CameraDevice) this.argument);
                return;
            case 1:
                ((ObserverRegistry.Observers) this.target).entries.remove((ObserverEntry) this.argument);
                return;
            case 2:
                androidx.media3.effect.f processor = (androidx.media3.effect.f) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                processor.a.e(() -> processor.m(countDownLatch));
                return;
            case 3:
                View view = (View) this.target;
                EditTextHandler handler = (EditTextHandler) this.argument;
                // If EditTextHandler is already recorded as crashing, the handler is skipped
                // entirely.
                if (CrashShield.crashingObjects.contains(EditTextHandler.class)) {
                    return;
                }
                try {
                    // Views that are not an EditText are ignored, and the handler is not called
                    // for them.
                    if (view instanceof EditText) {
                        handler.handle(view);
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    // Any Throwable, errors included, is reported to CrashShield against
                    // EditTextHandler instead of propagating out of run.
                    CrashShield.handleThrowable(throwable, EditTextHandler.class);
                    return;
                }
            case 4:
                TakePictureRequest.b((TakePictureRequest) this.target, (ImageCapture.OutputFileResults) this.argument);
                return;
            default:
                ((io.sentry.cache.g) this.target).m((Map) this.argument, "extras.json");
        }
    }
}
