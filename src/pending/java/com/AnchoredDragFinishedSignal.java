/*
 * Exception with a fixed message that signals an anchored drag has finished.
 */
package com;

public final class AnchoredDragFinishedSignal extends IllegalStateBase {
    public AnchoredDragFinishedSignal() {
        super("Anchored drag finished", 0);
    }
}
