/*
 * Abstract base whose nested handle carries a volatile released flag; checkNotReleased throws
 * IllegalStateException once the flag is true.
 */
package com;

public abstract class Releasable {
    public static final class ReleasableHandle extends Releasable {
        public volatile boolean released;

        public final void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
