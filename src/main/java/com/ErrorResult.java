/*
 * Pairs a numeric code with a message formatted through String.format; toString joins them, so
 * code 3 with message "x" prints as "3: x".
 */
package com;

public final class ErrorResult {
    public int code;
    public String message;

    public ErrorResult() {
    }

    public ErrorResult(String format, int code, Object... args) {
        this.message = String.format(format, args);
        this.code = code;
    }

    @Override
    public final String toString() {
        return this.code + ": " + this.message;
    }
}
