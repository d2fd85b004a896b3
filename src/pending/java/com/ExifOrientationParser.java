/*
 * Glide image header parser that never identifies an image type and reads only an orientation
 * value. Both getType overloads return UNKNOWN. The ByteBuffer orientation overload wraps the
 * buffer as a stream and delegates to the InputStream overload, so both overloads share one
 * reading path.
 */
package com;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override // com.bumptech.glide.load.ImageHeaderParser
    @NonNull
    public final ImageHeaderParser.ImageType getType(@NonNull InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    @NonNull
    public final ImageHeaderParser.ImageType getType(@NonNull ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public final int getOrientation(@NonNull InputStream inputStream, @NonNull Recycler arrayPool) throws IOException {
        // A zero result is mapped to -1, and any other value is returned as is.
        int i = new StreamOrientationReader(inputStream).getInt(1, "Orientation");
        if (i != 0) {
            return i;
        }
        return -1;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public final int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull Recycler arrayPool) throws IOException {
        AtomicReference atomicReference = ByteBufferReaderHolder.BUFFER_REF;
        return getOrientation(new ByteBufferReaderHolder.ByteBufferStream(byteBuffer), arrayPool);
    }
}
