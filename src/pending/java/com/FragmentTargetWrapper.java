/*
 * Fragment violation subtype that hands its fragment and message straight to FragmentViolation and
 * adds nothing else.
 */
package com;

import androidx.fragment.app.Fragment;

public final class FragmentTargetWrapper extends FragmentViolation {
    public FragmentTargetWrapper(Fragment fragment, String message) {
        super(fragment, message);
    }
}
