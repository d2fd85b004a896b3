/*
 * Uses the owner's state ordinal to choose between releasing it now, marking it PENDING_RELEASE,
 * and leaving it alone.
 */
package com;

public final class DeferredReleaseRunnable implements Runnable {
    public final ImageInputHandler owner;

    public DeferredReleaseRunnable(ImageInputHandler imageInputHandler) {
        this.owner = imageInputHandler;
    }

    @Override
    public final void run() {
        ImageInputHandler owner = this.owner;
        // Branches on ordinal, so reordering the InternalState constants changes which states
        // release; any ordinal above 8 throws.
        switch (owner.state.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 7:
                owner.release();
                return;
            case 3:
            case 4:
            case 5:
                owner.setState(ImageInputHandler.InternalState.PENDING_RELEASE);
                return;
            case 6:
            case 8:
                return;
            default:
                throw new IllegalStateException("Unknown state: " + owner.state);
        }
    }
}
