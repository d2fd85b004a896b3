/*
 * Implements five unrelated callbacks over one untyped target. Each callback casts target to the
 * one type it expects, so an instance serves only the callback that matches the object it was
 * built with; any other callback throws ClassCastException.
 */
package com;

import android.media.Image;
import android.os.Bundle;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ListenerAdapter implements CallbackMarker2, CameraFutureContract.Completer, ImageReaderProxy.OnImageAvailableListener, AnalyticsListener, io.sentry.util.j.a {
    public final Object target;

    public ListenerAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * The Function1 is read from the MutableState on every call, so replacing the state's value
     * takes effect without building a new adapter.
     */
    @Override
    public final void onResult(Object obj) {
        ((Function1) ((androidx.compose.runtime.MutableState) this.target).getValue()).invoke(obj);
    }

    @Override
    public final Object attachCompleter(CameraFutureContract.CompleterCallback completerCallback) {
        AudioSourceImpl audioSourceImpl = (AudioSourceImpl) this.target;
        // Release runs on the audio source's own executor, not the calling thread; the returned
        // string is the completer's tag.
        audioSourceImpl.executor.execute(new ReleaseTask(0, audioSourceImpl, completerCallback));
        return "AudioSource-release";
    }

    @Override
    public final void onEvent(String str, Bundle bundle) {
        com.ixrevan.sns.internal.features.presentation.preview.ekyc.c.a(
                (com.ixrevan.sns.internal.features.presentation.preview.ekyc.c) this.target, str, bundle);
    }

    @Override
    public final Object c() {
        boolean markerExisted;
        io.sentry.SentryOptions sentryOptions = (SentryAndroidOptions) this.target;
        int cacheFlag = io.sentry.android.core.cache.a.l;
        String outboxPath = sentryOptions.getOutboxPath();
        // With no outbox directory there can be no marker, so the result is false.
        if (outboxPath == null) {
            sentryOptions.getLogger().d(io.sentry.SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist");
            return false;
        }
        File file = new File(outboxPath, "startup_crash");
        try {
            markerExisted = file.exists();
            // A marker that is found gets deleted so later calls do not see it again; a failed
            // delete is only logged, and the result still reports that it existed.
            if (markerExisted && !file.delete()) {
                sentryOptions.getLogger().d(io.sentry.SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", file.getAbsolutePath());
            }
        } catch (Throwable th) {
            // Any error while reading or deleting counts as no marker, so this method returns
            // false instead of throwing.
            sentryOptions.getLogger().c(io.sentry.SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", th);
            markerExisted = false;
        }
        return Boolean.valueOf(markerExisted);
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ImageSource imageSource = (ImageSource) this.target;
        // Work happens under the source's lock; once the source is closed, images are left
        // unacquired in the reader.
        synchronized (imageSource.lock) {
            if (imageSource.closed) {
                return;
            }
            ImageProxy acquireNextImage = imageReaderProxy.acquireNextImage();
            // A null proxy or a null Image is dropped without queuing anything.
            if (acquireNextImage != null) {
                Image image = acquireNextImage.getImage();
                if (image != null) {
                    // With overriding on, a stored timestamp other than -1 replaces the image's
                    // own timestamp; -1 leaves it as it is.
                    if (imageSource.timestampEnabled) {
                        long timestamp = imageSource.timestamp;
                        if (timestamp != -1) {
                            image.setTimestamp(timestamp);
                        }
                    }
                    imageSource.inputQueue.queueInputImage(image);
                }
            }
        }
    }
}
