package com;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * Reads a buffer into a result.
 */
public interface FrameReader {

    /**
     * Exception type for read failures.
     */
    final class ReadException extends Exception {
        /**
         * Creates a new ReadException with an error message.
         *
         * @param message The error message
         */
        public ReadException(@NonNull final String message) {
            // Built from a message alone; getCause() stays null.
            super(message);
        }

        /**
         * Creates a new ReadException with a cause.
         *
         * @param cause The underlying cause of the exception
         */
        public ReadException(@NonNull final Throwable cause) {
            // Exception(Throwable) uses the cause's toString() as the message when the cause is
            // non-null.
            super(cause);
        }
    }

    /**
     * Reads the given buffer.
     *
     * @param buffer The buffer to read
     * @return The read result
     */
    @NonNull
    ReadResult read(@NonNull ByteBuffer buffer);

    /**
     * Metadata for read operations.
     */
    abstract class ReadMetadata {
        /**
         * Gets the timestamp.
         *
         * @return The timestamp
         */
        public abstract long getTimestamp();

        /**
         * Gets the version.
         *
         * @return The version number
         */
        public abstract int getVersion();
    }

    /**
     * Marker interface.
     */
    interface ReaderMarker {
    }
}
