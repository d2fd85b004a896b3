/*
 * An IOException subtype that carries only a message string, with no cause.
 */
package com;

import java.io.IOException;

public final class NamedIOException extends IOException {
    public NamedIOException(String s) {
        super(s);
    }
}
