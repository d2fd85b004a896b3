/*
 * Passes each picture-in-picture change to the fragment manager: when L() returns true, s receives
 * the new in-PIP flag and false.
 */
package com;

import androidx.fragment.app.FragmentManager;

/**
 * 프래그먼트의 PIP 모드 변경에 반응하도록 하는 리스너.
 */
public final class FragmentPipListener implements Consumer {
    public final FragmentManager fragmentManager;

    public FragmentPipListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a PictureInPictureModeChangedInfo, or the cast throws.
        PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager.L()) {
            fragmentManager.s(pictureInPictureModeChangedInfo.isInPictureInPictureMode, false);
        }
    }
}
