/*
 * An immutable event that carries a single enabled flag.
 */
package com;

public final class BooleanFlag4 implements FlagEvent, ScreenEvent2 {

    public final boolean enabled;

    public BooleanFlag4(boolean z) {

        this.enabled = z;
    }
}
