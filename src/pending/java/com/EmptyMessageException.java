/*
 * Checked exception whose two message-taking constructors let the superclass store the message and
 * then reject an empty one through MessageChecks. The no-argument constructor does no check and
 * leaves the message null.
 */
package com;

import androidx.annotation.NonNull;

public class EmptyMessageException extends Exception {
    public EmptyMessageException(@NonNull String message) {
        super(message);
        MessageChecks.requireNonEmpty(message, "Detail message must not be empty");
    }

    public EmptyMessageException(@NonNull String message, @NonNull Throwable throwable) {
        super(message, throwable);
        MessageChecks.requireNonEmpty(message, "Detail message must not be empty");
    }

    public EmptyMessageException() {
    }
}
