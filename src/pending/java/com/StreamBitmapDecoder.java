/*
 * Decodes by taking the next frame from a FrameSource and wrapping it as a bitmap resource tied to
 * the given pool. handles accepts every input after a cast, so a non-FrameSource argument fails
 * there with ClassCastException.
 */
package com;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class StreamBitmapDecoder implements ResourceDecoder {
    public final BitmapPool2 bitmapPool;

    public StreamBitmapDecoder(BitmapPool2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final ResourceHolder2 decode(@NonNull Object obj, int width, int height, @NonNull EncodeOptions options) throws IOException {
        return BitmapResource.obtain(((FrameSource) obj).nextFrame(), this.bitmapPool);
    }

    @Override
    public final boolean handles(@NonNull Object obj, @NonNull EncodeOptions options) throws IOException {
        FrameSource frameSource = (FrameSource) obj;
        return true;
    }
}
