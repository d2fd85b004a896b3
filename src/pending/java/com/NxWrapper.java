/*
 * Subclass of nx3 that only passes its bB3 argument on to the parent constructor.
 */
package com;

public final class NxWrapper extends nx3 {
    public NxWrapper(bB3 message) {
        super(message);
    }
}
