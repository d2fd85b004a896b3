/*
 * Reads and writes files inside one directory: bitmaps as PNG, text as UTF-8, plus raw streams and
 * an existence check. Every name is resolved against the directory given at construction, and the
 * writers create that directory when it is missing. The bitmap methods report failures by logging
 * rather than by throwing exceptions. The text methods wrap their work in a tracing span that
 * records the file name and the text length.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import io.sentry.ISpan;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class FileStore {
    @NotNull
    public final File directory;

    public FileStore(@NotNull File directory) {
        this.directory = directory;
    }

    /** {@link #saveBitmap} as a member call (the report repository's form). */
    public final void writeBitmap(@NotNull String name, @NotNull Bitmap bitmap) {
        saveBitmap(this, name, bitmap);
    }

    /**
     * Writes the bitmap under the given name. Every Exception is caught and logged, so a caller
     * can only learn of a failure by checking the file afterwards, for example with exists or
     * readBitmap.
     */
    public static void saveBitmap(FileStore fileStore, String str, Bitmap bitmap) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        try {
            File file2 = fileStore.directory;
            if (!file2.exists()) {
                // A failed mkdirs is only logged. The FileOutputStream constructor below then
                // throws, and the outer catch logs that error.
                if (!file2.mkdirs()) {
                    Logger.log(2, "ReadWriteFileUtils", null, () -> "Can't create the directory " + file2);
                }
            }
            File file3 = new File(file2, str);
            FileOutputStream fileOutputStream = new FileOutputStream(file3);
            try {
                // When compress returns false, this is logged rather than thrown, and the file is
                // left in place.
                boolean compress = bitmap.compress(format, 90, fileOutputStream);
                fileOutputStream.flush();
                if (!compress) {
                    Logger.log(2, "ReadWriteFileUtils", null, () -> "Bitmap compress failed: " + str);
                }
            } catch (Throwable th) {
                // On any failure the stream is closed with the original error kept as the primary
                // one. The error is then rethrown to the outer catch.
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            // The length is checked after close, so it counts everything written. An empty file is
            // logged but kept.
            if (file3.length() == 0L) {
                Logger.log(2, "ReadWriteFileUtils", null, () -> "The saved file is empty: " + str);
            }
        } catch (Exception e) {
            Logger.log(6, "ReadWriteFileUtils", e, () -> "Can't save the bitmap " + str);
        }
    }

    public final boolean exists(@NotNull String str) {
        return new File(this.directory, str).exists();
    }

    /**
     * Returns null in four cases, each logged: a missing file, a zero-length file, bytes that
     * BitmapFactory cannot decode, or any exception while reading.
     */
    public final Bitmap readBitmap(@NotNull String str) {
        Bitmap bitmap = null;
        try {
            File file = new File(this.directory, str);
            if (!file.exists()) {
                Logger.log(2, "ReadWriteFileUtils", null, () -> "No file " + file);
            } else if (file.length() == 0L) {
                Logger.log(2, "ReadWriteFileUtils", null, () -> "The file is empty: " + file);
            } else {
                // Decoded from a stream, as decodeFile does on a device (the host's native decodeFile reads no file).
                try (FileInputStream input = new FileInputStream(file)) {
                    bitmap = BitmapFactory.decodeStream(input);
                }
                if (bitmap == null) {
                    Logger.log(2, "ReadWriteFileUtils", null, () -> "Can't decode the bitmap " + file);
                }
            }
            return bitmap;
        } catch (Exception e) {
            Logger.log(6, "ReadWriteFileUtils", e, () -> "Can't read the bitmap " + str);
            return null;
        }
    }

    @NotNull
    public final FileInputStream openInputStream(@NotNull String str) throws FileNotFoundException {
        return new FileInputStream(new File(this.directory, str));
    }

    @NotNull
    public final FileOutputStream openOutputStream(@NotNull String str) throws FileNotFoundException {
        File a = this.directory;
        // The mkdirs result is ignored. If the directory cannot be made, the FileOutputStream
        // constructor throws FileNotFoundException to the caller. An existing file with this name
        // is truncated.
        a.mkdirs();
        return new FileOutputStream(new File(a, str));
    }

    @NotNull
    public final String readText(@NotNull String str) {
        String str2;
        ISpan span = SpanFactory.startSpan("readTextFromFile", "file: " + str);
        File file = new File(this.directory, str);
        // A missing file yields an empty string, so callers cannot tell it apart from an empty
        // file.
        if (file.exists()) {
            str2 = FilesKt.readText(file, Charsets.UTF_8);
        } else {
            str2 = "";
        }
        span.setData("textLength", str2.length());
        span.finish();
        return str2;
    }

    /** The text of the file (empty when there is none), as the chart analysis reads it. */
    @NotNull
    public final String readString(@NotNull String str) {
        return readText(str);
    }

    /**
     * Creates the directory if needed, then replaces any existing content of the file with the
     * UTF-8 text. Write failures propagate to the caller.
     */
    public final void writeText(@NotNull String str, @NotNull String str2) {
        ISpan span = SpanFactory.startSpan("writeTextToFile", "file: " + str + "; textLength: " + str2.length());
        File a = this.directory;
        a.mkdirs();
        FilesKt.writeText(new File(a, str), str2, Charsets.UTF_8);
        Unit unit = Unit.INSTANCE;
        span.finish();
    }
}
