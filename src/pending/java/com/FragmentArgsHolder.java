/*
 * A fragment request for a given fragment and key, adding nothing of its own.
 */
package com;

import androidx.fragment.app.Fragment;

public final class FragmentArgsHolder extends FragmentRequest {
    public FragmentArgsHolder(Fragment fragment, String key) {
        super(fragment, key);
    }
}
