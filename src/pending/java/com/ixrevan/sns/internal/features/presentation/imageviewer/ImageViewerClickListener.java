/*
 * Dispatches view clicks to ImageViewerFragment or SelfiePhotoPreview, chosen by the int passed at
 * construction, casting the stored BaseScreen to the screen that branch expects.
 */
package com.ixrevan.sns.internal.features.presentation.imageviewer;

import android.view.View;

import com.ixrevan.sns.core.presentation.base.BaseScreen;
import com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePhotoPreview;

public final class ImageViewerClickListener implements View.OnClickListener {
    public final int type;
    public final BaseScreen target;

    public ImageViewerClickListener(BaseScreen baseScreen, int i) {
        this.type = i;
        this.target = baseScreen;
    }

    @Override
    public final void onClick(View view) {
        // The type selects which screen's handler receives the click.
        switch (this.type) {
            case 0:
                ImageViewerFragment.handleClick((ImageViewerFragment) this.target, view);
                return;
            // Every nonzero type reaches this branch, requiring a SelfiePhotoPreview target or the
            // cast throws ClassCastException.
            default:
                SelfiePhotoPreview.handleClick((SelfiePhotoPreview) this.target, view);
                return;
        }
    }
}
