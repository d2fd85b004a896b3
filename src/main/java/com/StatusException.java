/*
 * Checked exception that carries only an int status code, with no message or cause.
 */
package com;

public final class StatusException extends Exception {

    public final int statusCode;

    public StatusException(int statusCode) {
        this.statusCode = statusCode;
    }
}
