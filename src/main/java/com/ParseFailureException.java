/*
 * Checked exception that carries a message and its underlying cause.
 */
package com;

public final class ParseFailureException extends Exception {
    public ParseFailureException(String str, Throwable th) {
        super(str, th);
    }
}
