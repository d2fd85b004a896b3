/*
 * Attaches a draw listener to each activity's decor view the first time that activity is
 * configured, until the stopped flag is set.
 */
package com;

import android.app.Activity;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityDrawListener implements FragmentConfigurer {
    /**
     * Weak keys let finished activities be collected without being removed from the set.
     */
    public final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());
    public volatile boolean stopped;

    @Override // com.FragmentConfigurer
    public final void configure(androidx.fragment.app.e eVar) {
        if (this.stopped) {
            return;
        }
        // add returns false for an activity already seen, so each decor view gets only one
        // listener.
        if (this.activities.add(eVar)) {
            View decorView = eVar.getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnDrawListener(new DecorViewDrawListener(this, decorView));
        }
    }
}
