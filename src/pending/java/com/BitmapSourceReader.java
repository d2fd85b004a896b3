/*
 * Gives an image decoder one interface to read orientation, image type and the decoded Bitmap,
 * whatever holds the bytes: a wrapped input stream, a ParcelFileDescriptor or a ByteBuffer. Header
 * queries try the supplied ImageHeaderParser list in order and keep the first answer that is not
 * the "unknown" value (-1 or UNKNOWN). Every read first brings its source back to a known state
 * (reset, a fresh stream, or ByteBuffers.rewind), so the queries and decodeBitmap can be called in
 * any order and more than once. finishRead is called once reading is done and does work only in
 * the stream reader.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public interface BitmapSourceReader {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    void finishRead();

    int getImageOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    /**
     * Reader over a raw input stream; all four operations use the same buffered stream held by the
     * wrapper and call reset on it before reading.
     */
    public static final class RewindableStreamReader implements BitmapSourceReader {
        public final Recycler arrayPool;
        public final com.bumptech.glide.load.data.c dataRewinder;
        public final List<ImageHeaderParser> parsers;

        @Override
        public final int getImageOrientation() throws IOException {
            BufferedImageStream stream = this.dataRewinder.a;
            // reset returns to the stream's mark, so header bytes consumed by an earlier call such
            // as getImageType are seen again here.
            stream.reset();
            return com.bumptech.glide.load.a.a(this.parsers, stream, this.arrayPool);
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            BufferedImageStream stream = this.dataRewinder.a;
            stream.reset();
            return com.bumptech.glide.load.a.b(this.parsers, stream, this.arrayPool);
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            BufferedImageStream stream = this.dataRewinder.a;
            stream.reset();
            // Passing null skips padding output; options go through unchanged, so flags like
            // inJustDecodeBounds act as the caller set them.
            return BitmapFactory.decodeStream(stream, null, options);
        }

        @Override
        public final void finishRead() {
            BufferedImageStream stream = this.dataRewinder.a;
            // The mark limit is set to the buffer's current length under the stream's own monitor,
            // e.g. a 65536-byte buffer gives a limit of 65536.
            synchronized (stream) {
                stream.markLimit = stream.buffer.length;
            }
        }

        /**
         * The pool and parser list are null-checked before they are stored; the wrapper is built
         * last from the raw stream and the same pool.
         */
        public RewindableStreamReader(RawInputStream inputStream, ArrayList arrayList, Recycler arrayPool2) {
            CollectionToArrays.checkNotNull(arrayPool2, "Argument must not be null");
            this.arrayPool = arrayPool2;
            CollectionToArrays.checkNotNull(arrayList, "Argument must not be null");
            this.parsers = arrayList;
            this.dataRewinder = new com.bumptech.glide.load.data.c(inputStream, arrayPool2);
        }
    }

    /**
     * Reader over a ParcelFileDescriptor; each header query opens a new FileInputStream on the
     * descriptor for every parser it tries, while decodeBitmap decodes straight from the
     * descriptor.
     */
    public static final class FileDescriptorReader implements BitmapSourceReader {
        public final Recycler arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        @Override
        public final int getImageOrientation() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            Recycler arrayPool2 = this.arrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            // Example: with two parsers where the first gives -1 and the second gives 6, two
            // streams are opened and released in turn and 6 is returned.
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                BufferedImageStream stream = null;
                int orientation;
                try {
                    // Success and failure run the same cleanup, release on the stream and then c()
                    // on the rewinder, before the loop continues or the original throwable is
                    // rethrown.
                    stream = new BufferedImageStream(new FileInputStream(parcelFileDescriptorRewinder.c().getFileDescriptor()), arrayPool2);
                    orientation = imageHeaderParser.b(stream, arrayPool2);
                } catch (Throwable th) {
                    // stream is still null if building it threw, e.g. when the FileInputStream
                    // could not be opened; then only the rewinder call runs.
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.c();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.c();
                if (orientation != -1) {
                    return orientation;
                }
            }
            // Also returned when the parser list is empty.
            return -1;
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            Recycler arrayPool2 = this.arrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            // Same per-parser pattern as getImageOrientation, except that an answer counts only
            // when it is not UNKNOWN; an empty list or all-UNKNOWN answers give UNKNOWN.
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                BufferedImageStream stream = null;
                ImageHeaderParser.ImageType type;
                try {
                    stream = new BufferedImageStream(new FileInputStream(parcelFileDescriptorRewinder.c().getFileDescriptor()), arrayPool2);
                    type = imageHeaderParser.c(stream);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.c();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.c();
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // No parser or buffered stream is involved; padding output is skipped with null.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.c().getFileDescriptor(), null, options);
        }

        /**
         * Empty, because each header query releases its own streams before returning.
         */
        @Override
        public final void finishRead() {
        }

        public FileDescriptorReader(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, Recycler arrayPool2) {
            CollectionToArrays.checkNotNull(arrayPool2, "Argument must not be null");
            this.arrayPool = arrayPool2;
            CollectionToArrays.checkNotNull(arrayList, "Argument must not be null");
            this.parsers = arrayList;
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }
    }

    /**
     * Reader over an in-memory ByteBuffer; the buffer, parsers and pool are stored as given, and
     * every operation passes the buffer through ByteBuffers.rewind before use.
     */
    public static final class ByteBufferReader implements BitmapSourceReader {
        public final Recycler arrayPool;
        public final ByteBuffer buffer;
        public final List<ImageHeaderParser> parsers;

        @Override
        public final int getImageOrientation() throws IOException {
            ByteBuffer c = ByteBuffers.rewind(this.buffer);
            Recycler arrayPool2 = this.arrayPool;
            // A null result from ByteBuffers.rewind means no parser is tried at all.
            if (c == null) {
                return -1;
            }
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                // The finally block runs after every parser, whether it returned an answer, gave
                // -1 or threw, so each parser receives the buffer after the same
                // ByteBuffers.rewind step.
                try {
                    int d = imageHeaderParser.d(c, arrayPool2);
                    if (d != -1) {
                        return d;
                    }
                } finally {
                    ByteBuffers.rewind(c);
                }
            }
            return -1;
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            // Unlike the orientation path, the helper here gets no array pool.
            return com.bumptech.glide.load.a.c(this.parsers, ByteBuffers.rewind(this.buffer));
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) {
            // BufferStream wraps the buffer as an InputStream for BitmapFactory; this override
            // declares no IOException.
            return BitmapFactory.decodeStream(new ByteBuffers.BufferStream(ByteBuffers.rewind(this.buffer)), null, options);
        }

        @Override
        public final void finishRead() {
        }

        public ByteBufferReader(ByteBuffer byteBuffer, ArrayList arrayList, Recycler recycler) {
            this.buffer = byteBuffer;
            this.parsers = arrayList;
            this.arrayPool = recycler;
        }
    }
}
