/*
 * Opens a file as an InputStream. openFile creates a FileInputStream, getDataClass reports
 * InputStream, and closeData closes the stream it is given.
 */
package com;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileInputStreamFactory implements StreamOpener.Opener {
    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void closeData(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    /**
     * Throws FileNotFoundException when the file is missing or cannot be opened for reading.
     */
    @Override
    public final Object openFile(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }
}
