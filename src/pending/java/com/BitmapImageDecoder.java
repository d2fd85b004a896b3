package com;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class BitmapImageDecoder implements ResourceDecoder {
    public final BitmapPoolImpl bitmapPool = new BitmapPoolImpl();

    @Override // com.ResourceDecoder
    public final Resource decode(@NonNull Object obj, int width, int height, @NonNull EncodeOptions options) throws IOException {
        return decodeSource((ImageDecoder.Source) obj, width, height, options);
    }

    /**
     * Decodes through the platform ImageDecoder. The listener is given the requested width, height
     * and options, and the bitmap is wrapped in a BitmapResource tied to this decoder's pool.
     */
    public final BitmapResource decodeSource(@NonNull ImageDecoder.Source source, int width, int height, @NonNull EncodeOptions options) throws IOException {
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new ImageDecodeListener(width, height, options));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            decodeBitmap.getWidth();
            decodeBitmap.getHeight();
        }
        return new BitmapResource(decodeBitmap, this.bitmapPool);
    }

    @Override // com.ResourceDecoder
    public final boolean handles(@NonNull Object obj, @NonNull EncodeOptions options) throws IOException {
        // Answers true for every source once SourceValidator.validate returns without throwing.
        SourceValidator.validate(obj);
        return true;
    }
}
