/*
 * Checked exception whose three constructors pass a message, a cause, or both straight to
 * Exception.
 */
package com;

public final class DataLoadException extends Exception {
    public DataLoadException(String str) {
        super(str);
    }

    public DataLoadException(String str, Throwable th) {
        super(str, th);
    }

    public DataLoadException(Throwable th) {
        super(th);
    }
}
