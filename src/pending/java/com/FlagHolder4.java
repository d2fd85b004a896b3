/*
 * An OrderAction and ActionMarker carrying one immutable enabled flag.
 */
package com;

public final class FlagHolder4 implements ActionMarker, OrderAction {
    public final boolean enabled;

    public FlagHolder4(boolean enabled) {
        this.enabled = enabled;
    }
}
