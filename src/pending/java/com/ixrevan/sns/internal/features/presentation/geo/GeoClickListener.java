/*
 * Sends view clicks to GeoFragment or to the secondary handler of SNSVideoIdentFragment, selected
 * by the constructor int, casting the stored BaseFragment to the screen that branch expects.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import android.view.View;

import com.ixrevan.sns.core.presentation.base.BaseFragment;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment;

public final class GeoClickListener implements View.OnClickListener {
    public final int type;
    public final BaseFragment target;

    public GeoClickListener(BaseFragment baseFragment, int i) {
        this.type = i;
        this.target = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        // The type selects which screen's handler receives the click.
        switch (this.type) {
            case 0:
                GeoFragment.handleClick((GeoFragment) this.target, view);
                return;
            // Any type other than 0 lands here, so target must be an SNSVideoIdentFragment or the
            // cast throws ClassCastException.
            default:
                SNSVideoIdentFragment.handleSecondaryClick((SNSVideoIdentFragment) this.target, view);
                return;
        }
    }
}
