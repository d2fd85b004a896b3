/*
 * Casts its argument to a List and passes it to a static ImageCapture method, returning that
 * method's result.
 */
package com;

import androidx.camera.core.ImageCapture;

import java.util.List;

public final class ImageCaptureListFunction implements ResultMapper4 {
    @Override
    public final Object apply(Object arg) {
        return ImageCapture.a((List) arg);
    }
}
