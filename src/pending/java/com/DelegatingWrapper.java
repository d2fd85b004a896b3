/*
 * A HolderAdapter over the given Holder that adds no behavior of its own.
 */
package com;

public final class DelegatingWrapper extends HolderAdapter {
    public DelegatingWrapper(Holder holder) {
        super(holder);
    }
}
