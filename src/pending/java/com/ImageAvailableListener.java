/*
 * Bridges an ImageReader callback to a suspended continuation by resuming it with the newest
 * image.
 */
package com;

import android.media.Image;
import android.media.ImageReader;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final ResumableContinuation continuation;

    public ImageAvailableListener(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        OutcomeResult.Companion companion = OutcomeResult.Companion;
        // Older queued images are dropped; a null result is passed on as is.
        Image acquireLatestImage = imageReader.acquireLatestImage();
        this.continuation.resumeWith(acquireLatestImage);
    }
}
