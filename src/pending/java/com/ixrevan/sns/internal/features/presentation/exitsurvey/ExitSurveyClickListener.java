/*
 * Forwards dialog-view clicks to ExitSurveyFragment or to the secondary MrtdPhotoPreview handler,
 * picked by the int given at construction, with the stored BaseDialog cast to the matching screen.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import android.view.View;

import com.ixrevan.sns.core.presentation.base.BaseDialog;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdPhotoPreview;

public final class ExitSurveyClickListener implements View.OnClickListener {
    public final int type;
    public final BaseDialog target;

    public ExitSurveyClickListener(BaseDialog baseDialog, int i) {
        this.type = i;
        this.target = baseDialog;
    }

    @Override
    public final void onClick(View view) {
        // The type selects which screen's handler receives the click.
        switch (this.type) {
            case 0:
                ExitSurveyFragment.handleClick((ExitSurveyFragment) this.target, view);
                return;
            // Every nonzero type takes this branch, so target must be a MrtdPhotoPreview or the
            // cast throws ClassCastException.
            default:
                MrtdPhotoPreview.handleSecondaryClick((MrtdPhotoPreview) this.target, view);
                return;
        }
    }
}
