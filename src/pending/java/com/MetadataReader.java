/*
 * Reads a count-prefixed list of Record objects from a Java object stream, with each record filled
 * by its readExternal method. A null stream gives an empty list, while an empty result or any
 * IOException is reported as an IllegalStateException. A non-null input stream is always closed,
 * either directly or through the wrapping ObjectInputStream, and failures while closing are only
 * logged.
 */
package com;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetadataReader {
    public static final Logger logger = Logger.getLogger(MetadataReader.class.getName());

    public MetadataReader() {
    }

    public final List readMetadata(InputStream inputStream) {
        if (inputStream == null) {
            return Collections.emptyList();
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(inputStream);
            ArrayList arrayList = new ArrayList();
            // A count of zero or a negative count skips the loop and ends in the Empty metadata
            // exception below.
            int count = objectInputStream.readInt();
            for (int i = 0; i < count; i++) {
                Record record = new Record();
                record.readExternal(objectInputStream);
                arrayList.add(record);
            }
            if (!arrayList.isEmpty()) {
                return arrayList;
            }
            // This is not an IOException, so it passes the catch unchanged, and the finally block
            // still closes the stream.
            throw new IllegalStateException("Empty metadata");
        } catch (IOException e) {
            throw new IllegalStateException("Unable to parse metadata file", e);
        } finally {
            // Closing the wrapper also closes the underlying stream; the else branch handles a
            // failure inside the ObjectInputStream constructor, when no wrapper exists.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e2) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", (Throwable) e2);
                }
            } else {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", (Throwable) e3);
                }
            }
        }
    }

    /**
     * The int argument is ignored, so this builds the same reader as the no-argument constructor.
     */
    public MetadataReader(int i) {
    }
}
