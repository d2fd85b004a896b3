/*
 * Extraction callback that adds every file it receives to a set, and when the flag is false,
 * copies one zip entry into that file in chunks of up to 4 KB. The three-argument constructor
 * provides the set, the extraction target and the open ZipFile that extract uses. When the flag is
 * true, extract only records the file.
 */
package com;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipEntryExtractor implements ExtractionCallback {
    public final Object files;
    public Object sourceJar;
    public Object zipFile;

    public ZipEntryExtractor(HashSet hashSet, ExtractionTarget target, ZipFile zipFile) {
        this.files = hashSet;
        this.sourceJar = target;
        this.zipFile = zipFile;
    }

    public ZipEntryExtractor() {
        this.files = new SmallArraySet<>(8);
    }

    @Override
    public void extract(ZipEntryRef entryRef, File file, boolean z) throws IOException {
        ExtractionTarget target = (ExtractionTarget) this.sourceJar;
        ((HashSet) this.files).add(file);
        if (!z) {
            // The target is prepared before any file is written.
            target.prepare();
            ZipEntry zipEntry = entryRef.entry;
            target.getDirectory().getAbsolutePath();
            zipEntry.getName();
            file.getAbsolutePath();
            ZipFile zipFile = (ZipFile) this.zipFile;
            // Each read fills at most 4096 bytes, so a 10000-byte entry takes at least three
            // reads, such as 4096, 4096 and 1808.
            byte[] bArr = new byte[4096];
            // Any leftover copy is removed first; an earlier run leaves the file non-writable,
            // which would make opening it for writing fail.
            if (file.exists()) {
                file.delete();
            }
            InputStream inputStream = zipFile.getInputStream(zipEntry);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Write permission is removed for the owner and for everyone after the stream
                    // is open; the stream that is already open can still write.
                    file.setWritable(false, true);
                    file.setWritable(false, false);
                    while (true) {
                        int read = inputStream.read(bArr);
                        // The copy loop ends at end of stream, where read returns -1.
                        if (read <= 0) {
                            break;
                        } else {
                            fileOutputStream.write(bArr, 0, read);
                        }
                    }
                } catch (Throwable th) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable th2) {
                        ContextUtils.addSuppressedException(th, th2);
                    }
                    throw th;
                }
                fileOutputStream.close();
            } catch (Throwable th3) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th4) {
                        ContextUtils.addSuppressedException(th3, th4);
                    }
                }
                throw th3;
            }
            // On success the output stream is closed first, then the input stream.
            inputStream.close();
            return;
        }
    }
}
