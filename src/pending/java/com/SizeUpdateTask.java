/*
 * Runs later to push the captured width and height into the owner's view content size state. It
 * writes only when the new size differs from the stored one.
 */
package com;

public final class SizeUpdateTask implements Runnable {
    public final SurfaceSizeListener owner;
    public final int width;
    public final int height;

    public SizeUpdateTask(SurfaceSizeListener owner, int width, int height) {

        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        SizeState sizeState;
        sizeState = ((ContentView) this.owner.view.content).sizeState;
        // Forces a NullPointerException if the content has no size state.
        sizeState.getClass();
        PixelSize newValue;
        newValue = new PixelSize(width, this.height);

        // Repeating an unchanged size, such as 1080 by 1920 twice, leaves the state untouched.
        if (!ByteConstants.areEqual(sizeState.size, newValue)) {
            sizeState.size = newValue;
        }
    }
}
