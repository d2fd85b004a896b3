/*
 * Downloads an image from a fixed URL into a Bitmap. It rejects content over 1048576 bytes (1 MiB)
 * and data that fails to decode, each with an IOException. downloadBitmap does the blocking work,
 * and close cancels the task held in pendingTask.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Future;

public final class BitmapDownloader implements Closeable {
    public volatile Future<?> pendingTask;
    public Task taskListener;
    public final URL url;

    public BitmapDownloader(URL url) {
        this.url = url;
    }

    public final Bitmap downloadBitmap() throws IOException {
        URLConnection connection;
        if (Log.isLoggable("FirebaseMessaging", 4)) {
            String.valueOf(this.url);
        }
        connection = this.url.openConnection();
        // A declared length above the limit fails before any bytes are read; an unknown length
        // (-1) passes and is caught by the check after reading.
        if (connection.getContentLength() > 1048576) {
            throw new IOException("Content-Length exceeds max size of 1048576");
        }
        byte[] bytes;
        // try-with-resources closes the stream even when reading throws.
        try (InputStream inputStream = connection.getInputStream()) {
            bytes = VG.b(new VG.a(inputStream));
        }
        if (Log.isLoggable("FirebaseMessaging", 2)) {
            int length = bytes.length;
            String.valueOf(this.url);
        }
        // The actual byte count is checked again, since the declared length may be missing or
        // wrong.
        if (bytes.length > 1048576) {
            throw new IOException("Image exceeds max size of 1048576");
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // decodeByteArray returns null for data it cannot decode, and that becomes an IOException
        // naming the URL.
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + ((Object) this.url));
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            String.valueOf(this.url);
        }
        return bitmap;
    }

    @Override
    public final void close() {
        // cancel(true) interrupts the task's thread if the download is running.
        this.pendingTask.cancel(true);
    }
}
