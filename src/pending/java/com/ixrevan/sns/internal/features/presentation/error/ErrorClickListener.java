/*
 * Routes view clicks either to ErrorFragment or to VerificationClickHandler, chosen by the int
 * given at construction; the stored fragment and clicked view are passed to that handler.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.internal.features.presentation.verification.VerificationClickHandler;

public final class ErrorClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment target;

    public ErrorClickListener(Fragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The type selects which screen's handler receives the click.
        switch (this.type) {
            case 0:
                ErrorFragment.handleClick((ErrorFragment) this.target, view);
                return;
            // Any nonzero type reaches this branch, so target must be a VerificationClickHandler
            // or the cast throws ClassCastException.
            default:
                VerificationClickHandler.handleErrorClick((VerificationClickHandler) this.target, view);
                return;
        }
    }
}
