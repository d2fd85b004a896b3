/*
 * Enumerates outcomes of a unit of work, each with a fixed integer code.
 */
package com;

public enum WorkResult {

    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int code;

    private WorkResult(int code) {
        this.code = code;
    }
}
