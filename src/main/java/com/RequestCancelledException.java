/*
 * Unchecked cancellation exception that carries only a message, no cause.
 */
package com;

import java.util.concurrent.CancellationException;

public final class RequestCancelledException extends CancellationException {
    public RequestCancelledException(String str) {
        super(str);
    }
}
