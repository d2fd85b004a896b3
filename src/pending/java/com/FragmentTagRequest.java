/*
 * FragmentRequest subtype that adds no behaviour and passes the fragment and details straight to
 * its superclass.
 */
package com;

import androidx.fragment.app.Fragment;

public final class FragmentTagRequest extends FragmentRequest {
    public FragmentTagRequest(Fragment fragment, String details) {
        super(fragment, details);
    }
}
