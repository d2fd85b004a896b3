/*
 * Immutable value saying whether picture-in-picture mode is enabled.
 */
package com;

public final class PictureInPictureModeChangedInfo {
    public final boolean enabled;

    public PictureInPictureModeChangedInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
