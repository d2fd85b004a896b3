/*
 * Lets one listener class serve both the country picker dialog and VerificationClickHandler; the
 * int given at construction picks which static handler onClick calls, passing it the stored
 * fragment and the clicked view.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.internal.features.presentation.verification.VerificationClickHandler;

public final class CountryPickerClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment target;

    public CountryPickerClickListener(Fragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The type selects which screen's handler receives the click.
        switch (this.type) {
            case 0:
                CountryPickerDialog.handleClick((CountryPickerDialog) this.target, view);
                return;
            // Every type other than 0 lands here, so target must then be a
            // VerificationClickHandler or the cast throws ClassCastException.
            default:
                VerificationClickHandler.handleCountryPickerClick((VerificationClickHandler) this.target, view);
                return;
        }
    }
}
