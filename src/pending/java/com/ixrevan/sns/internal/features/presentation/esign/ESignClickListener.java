/*
 * Serves three screens with one click-listener class: the constructor int picks between the
 * ESignFragment verify action, MrtdPhotoPreview and SNSVideoIdentFragment. Each click forwards the
 * clicked view to the chosen screen, cast from the stored BaseScreen.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import android.view.View;

import com.ixrevan.sns.core.presentation.base.BaseScreen;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdPhotoPreview;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment;

public final class ESignClickListener implements View.OnClickListener {
    public final int type;
    public final BaseScreen target;

    public ESignClickListener(BaseScreen baseScreen, int i) {
        this.type = i;
        this.target = baseScreen;
    }

    @Override
    public final void onClick(View view) {
        // The type selects which screen's handler receives the click.
        switch (this.type) {
            // For type 0 the target must be an ESignFragment, or the cast throws
            // ClassCastException.
            case 0:
                ((ESignFragment) this.target).onVerifyClicked(view);
                return;
            case 1:
                MrtdPhotoPreview.handleClick((MrtdPhotoPreview) this.target, view);
                return;
            // Every type other than 0 and 1 ends here and expects an SNSVideoIdentFragment target.
            default:
                SNSVideoIdentFragment.handleClick((SNSVideoIdentFragment) this.target, view);
                return;
        }
    }
}
