/*
 * Each of the three constructors stores the given code and passes the message and cause, where
 * given, on to IOException.
 */
package com;

import java.io.IOException;

/**
 * An {@link IOException} that carries an error code.
 */
public class CodedIOException extends IOException {

    public static final int VERSION = 0;
    /**
     * Public and final, so a handler reads the code straight from the caught exception.
     */
    public final int code;

    public CodedIOException(int code) {
        this.code = code;
    }

    public CodedIOException(Exception exception, int code) {
        super(exception);
        this.code = code;
    }

    public CodedIOException(String str, Exception exception, int code) {
        super(str, exception);
        this.code = code;
    }
}
