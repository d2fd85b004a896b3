/*
 * Unchecked exception that carries only a detail message, passed straight to RuntimeException.
 */
package com;

public final class NullRequestDataException extends RuntimeException {
    public NullRequestDataException(String detailMessage) {
        super(detailMessage);
    }
}
