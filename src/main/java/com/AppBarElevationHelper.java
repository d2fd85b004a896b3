/*
 * Builds a state-list animator that drives an app bar's elevation from its view state, so
 * elevation changes animate instead of jumping. The duration comes from an integer resource, and
 * the new animator replaces whatever animator the bar had.
 */
package com;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarElevationHelper {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    public static void applyAppBarElevation(@NonNull AppBarLayout appBarLayout, float f) {
        int integer = appBarLayout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // Must come first because a state list uses the first entry that matches: an enabled,
        // liftable bar that is not lifted gets zero elevation, and the plain enabled entry below
        // would also match it.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted}, ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0.0f}).setDuration(integer));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{f}).setDuration(integer));
        // The empty state set matches any state, for example a disabled bar, and drops the
        // elevation to zero with no animation.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0.0f}).setDuration(0L));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
