/*
 * Immutable holder for a single boolean that is fixed at construction time.
 */
package com;

public final class FlagHolder2 {
    public final boolean flag;

    public FlagHolder2(boolean flag) {
        this.flag = flag;
    }
}
