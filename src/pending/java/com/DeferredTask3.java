/*
 * Bundles several unrelated deferred actions into one Runnable, selected by an integer kind and
 * given two untyped arguments. run casts first and second to the types that its case expects. The
 * cases forward an audio error, a camera disconnect, an update event, a compressed envelope
 * upload, a picture-request failure and a surface reset. Kinds 0 to 4 have fixed meanings, and
 * every other value falls through to the surface reset.
 */
package com;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Logger;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.DeferrableSurface;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPOutputStream;

public final class DeferredTask3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTask3(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    // Runs one of several deferred actions, selected by kind.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioInput.Callback callback = (AudioInput.Callback) this.first;
                Throwable th = (Throwable) this.second;
                RecorderAudioCallback recorderCallback = (RecorderAudioCallback) callback;
                // Calling getClass here throws NullPointerException if the callback is null,
                // before anything is logged.
                recorderCallback.getClass();
                Logger.e("Recorder", "Error occurred after audio source started.", th);
                // Every error is logged, but only an AudioAccessException is passed on to the
                // error consumer.
                if (th instanceof AudioAccessException) {
                    recorderCallback.errorConsumer.accept(th);
                }
                break;
            case 1:
                CameraStateCallbacks.ExecutorWrapper wrapper = (CameraStateCallbacks.ExecutorWrapper) this.first;
                CameraDevice cameraDevice = (CameraDevice) this.second;
                // Forwards the disconnect to the wrapped callback without looking at the device.
                wrapper.wrappedCallback.onDisconnected(cameraDevice);
                break;
            case 2:
                ((UpdateHandler) this.first).handle((UpdateEvent) this.second);
                break;
            case 3:
                SpotlightIntegration spotlightIntegration = (SpotlightIntegration) this.first;
                Envelope envelope = (Envelope) this.second;
                // Any exception from building the connection, or from reading the response code in
                // the finally block, reaches the outer catch and is logged rather than thrown.
                try {
                    SentryOptions options = spotlightIntegration.a;
                    if (options == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    // A configured spotlight URL wins; without one, the flag io.sentry.util.p.a
                    // chooses between the two fixed local stream addresses.
                    HttpURLConnection connection = SpotlightIntegration.b(options.getSpotlightConnectionUrl() != null ? spotlightIntegration.a.getSpotlightConnectionUrl() : io.sentry.util.p.a ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream");
                    // try-with-resources closes the gzip stream first, which writes its trailer,
                    // and then the connection's stream, all before catch or finally runs, so the
                    // body is complete when the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        spotlightIntegration.a.getSerializer().a(envelope, gzipOutputStream);
                    } catch (Throwable submitError) {
                        // A failure while serializing is only logged, and the finally block still
                        // reads the response and passes the connection on.
                        spotlightIntegration.b.logThrowable(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", submitError);
                    } finally {
                        int responseCode = connection.getResponseCode();
                        spotlightIntegration.b.logFormat(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", Integer.valueOf(responseCode));
                        SpotlightIntegration.a(connection);
                    }
                } catch (Exception e) {
                    spotlightIntegration.b.logThrowable(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
                }
                break;
            case 4:
                TakePictureRequest.a((TakePictureRequest) this.first, (ImageCaptureException) this.second);
                break;
            default:
                DeferrableSurfaceOwner owner = (DeferrableSurfaceOwner) this.first;
                // Resets only if the surface is still the one the owner holds, so a callback for
                // an older surface leaves a newer one in place.
                if (((DeferrableSurface) this.second) == owner.surface) {
                    owner.reset();
                }
                break;
        }
    }
}
