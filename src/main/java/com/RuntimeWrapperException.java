/*
 * Unchecked exception that passes its message and causing throwable straight to RuntimeException.
 */
package com;

public final class RuntimeWrapperException extends RuntimeException {
    public RuntimeWrapperException(String str, Throwable th) {
        super(str, th);
    }
}
