/*
 * Passes each multi-window mode change to a FragmentManager. The info's inMultiWindowMode flag
 * goes to the manager's n method along with false, but only when the manager's L call returns
 * true.
 */
package com;

import androidx.fragment.app.FragmentManager;

public final class FragmentStateListener implements ValueConsumer {
    public final FragmentManager fragmentManager;

    public FragmentStateListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        MultiWindowModeInfo info = (MultiWindowModeInfo) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager.L()) {
            fragmentManager.n(info.inMultiWindowMode, false);
        }
    }
}
