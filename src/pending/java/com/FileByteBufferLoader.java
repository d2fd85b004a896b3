/*
 * Loads any File as a ByteBuffer: the loader pairs each file with a fetcher under an ObjectKey of
 * the file, and the fetcher reads the whole file and hands either the buffer or the IOException to
 * the callback. The Factory builds a new loader on each build call.
 */
package com;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public final boolean handles(@NonNull File file) {
        // Accepts every file; a missing or unreadable one only shows up as a failure in loadData.
        return true;
    }

    @Override
    public final ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File file, int width, int height, @NonNull EncodeOptions options) {
        // Requested width, height and options play no part in the key or the load.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileByteBufferFetcher(file));
    }

    public static final class Factory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        @NonNull
        public final ModelLoader<File, ByteBuffer> build(@NonNull ModelLoaderRegistry registry) {
            return new FileByteBufferLoader();
        }
    }

    public static final class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {

        public final File file;

        public FileByteBufferFetcher(File file) {
            this.file = file;
        }

        @NonNull
        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @NonNull
        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super ByteBuffer> callback) {
            try {
                ByteBuffer result = ByteBufferUtil.fromFile(file);
                callback.onDataReady(result);
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
                callback.onLoadFailed(e);
            }
        }
    }
}
