/*
 * Asks a list of image header parsers, in order, for an image's orientation or type and returns
 * the first answer that is not the unknown value. The stream versions mark the stream once and
 * reset it after each parser. The buffer version calls ByteBuffers.rewind after each parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.ByteBuffers;
import com.MarkableInputStream;
import com.Recycler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a {
    /**
     * Returns -1 for a null stream, an empty list, or when every parser returns -1. Example: if
     * the first parser gives -1 and the second gives 6, the result is 6 and later parsers are not
     * asked.
     */
    public static int a(@NonNull List<ImageHeaderParser> list, InputStream inputStream, @NonNull Recycler recycler) throws IOException {
        int orientation = -1;
        if (inputStream == null) {
            return -1;
        }
        // A stream without mark support is wrapped in MarkableInputStream, so the mark and reset
        // calls below go to the wrapper.
        if (!inputStream.markSupported()) {
            inputStream = new MarkableInputStream(inputStream, recycler);
        }
        // Per InputStream.mark, reset may fail if a parser reads more than this many bytes past
        // the mark.
        inputStream.mark(5242880);
        int size = list.size();
        int index = 0;
        while (index < size) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            int parsed;
            try {
                parsed = imageHeaderParser.getOrientation(inputStream, recycler);
            } finally {
                // every parser starts reading from the marked position
                inputStream.reset();
            }
            if (parsed != -1) {
                return parsed;
            }
            index++;
        }
        return orientation;
    }

    /**
     * Same loop as the orientation lookup, but the unknown value is ImageType.UNKNOWN and the
     * parser gets no Recycler.
     */
    @NonNull
    public static ImageHeaderParser.ImageType b(@NonNull List<ImageHeaderParser> list, InputStream inputStream, @NonNull Recycler recycler) throws IOException {
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        if (inputStream == null) {
            return imageType;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableInputStream(inputStream, recycler);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return imageType;
    }

    /**
     * Buffer variant with no marking. ByteBuffers.rewind sits in finally, so it runs after every
     * parser, even one that throws.
     */
    @NonNull
    public static ImageHeaderParser.ImageType c(@NonNull List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        if (byteBuffer == null) {
            return imageType;
        }
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(byteBuffer);
            } finally {
                ByteBuffers.rewind(byteBuffer);
            }
            if (type != imageType) {
                return type;
            }
        }
        return imageType;
    }
}
