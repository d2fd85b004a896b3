/*
 * Routes view clicks to EkycPreview or SNSQuestionnaireFragment, chosen by the int given at
 * construction, casting the stored BaseFragment to the screen that branch expects.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import android.view.View;

import com.ixrevan.sns.core.presentation.base.BaseFragment;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;

public final class EkycClickListener implements View.OnClickListener {
    public final int type;
    public final BaseFragment target;

    public EkycClickListener(BaseFragment baseFragment, int i) {
        this.type = i;
        this.target = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        // The type selects which screen's handler receives the click.
        switch (this.type) {
            case 0:
                EkycPreview.handleClick((EkycPreview) this.target, view);
                return;
            // Any type other than 0 falls here, so target must be an SNSQuestionnaireFragment or
            // the cast throws ClassCastException.
            default:
                SNSQuestionnaireFragment.handleClick((SNSQuestionnaireFragment) this.target, view);
                return;
        }
    }
}
