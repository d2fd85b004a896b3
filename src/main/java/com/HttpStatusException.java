package com;

import java.io.IOException;

/**
 * An I/O failure whose message carries the status code that caused it.
 */
public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1L;

    public HttpStatusException(int statusCode,
                               IOException cause,
                               String description) {
        // Status 404 with "Fetch failed" gives the message "Fetch failed, status code: 404".
        super(description + ", status code: " + statusCode, cause);
    }
}
