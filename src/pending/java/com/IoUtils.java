/*
 * Static stream and array helpers, plus thin wrappers over MediaMetadataRetriever and
 * android.system.Os file-descriptor calls; the copy methods leave their streams open.
 */
package com;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException runtimeException) {
                // Runtime exceptions still propagate; only checked exceptions from close are
                // discarded, and a null argument does nothing.
                throw runtimeException;
            } catch (Exception e) {
            }
        }
    }

    public static long[] toLongArray(Serializable map) {
        if (map instanceof int[]) {
            int[] originalArray = (int[]) map;
            long[] array = new long[originalArray.length];
            for (int i = 0; i < originalArray.length; i++) {
                array[i] = (long) originalArray[i];
            }
            return array;
        } else if (map instanceof long[]) {
            // Returned as is, not copied, so writes to the result change the argument; any other
            // type gives null.
            return (long[]) map;
        } else {
            return null;
        }
    }

    public static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int read = input.read(buffer);
            // Copies in 8192-byte chunks until read returns -1; the output is not flushed here.
            if (read != -1) {
                output.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    public static void copyBytes(ExifStreams.ByteInput source, ExifStreams.ByteOutput sink, int loops) throws IOException {
        byte[] buffer = new byte[8192];
        while (loops > 0) {
            int maxLength = Math.min(loops, 8192);
            int read = source.read(buffer, 0, maxLength);
            // Each read must fill the full request or the copy aborts: loops = 10000 reads 8192
            // then 1808 bytes, and a zero or negative count copies nothing.
            if (read == maxLength) {
                loops -= read;
                sink.write(buffer, 0, read);
            } else {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
        }
    }

    public static final class MediaRetrieverHelper {
        public static void setDataSource(MediaMetadataRetriever mediaRetriever, MediaDataSource mediaDataSource) {
            mediaRetriever.setDataSource(mediaDataSource);
        }
    }

    public static final class FileDescriptorOs {
        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor dup(FileDescriptor oldFd) throws ErrnoException {
            return Os.dup(oldFd);
        }

        /**
         * Returns the offset that lseek reports; whence takes the standard SEEK_SET, SEEK_CUR or
         * SEEK_END values.
         */
        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }
    }
}
