/*
 * A transition listener that, when the transition ends, removes itself, hides one view and makes a
 * list of views visible; pause, resume and cancel do nothing.
 */
package com;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class VisibilityListener implements Transition.TransitionListener {
    public final ArrayList views;
    public final View view;

    public VisibilityListener(View view, ArrayList arrayList) {
        this.view = view;
        this.views = arrayList;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        // Removing itself first keeps a reused transition from running this swap again.
        transition.removeListener(this);
        // 8 is View.GONE and 0 below is View.VISIBLE, so the hidden view gives up its space while
        // the listed views reappear.
        this.view.setVisibility(8);
        ArrayList arrayList = this.views;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((View) arrayList.get(i)).setVisibility(0);
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        // Removing before re-adding moves this listener to the end of the listener list without
        // adding a second copy.
        transition.removeListener(this);
        transition.addListener(this);
    }
}
