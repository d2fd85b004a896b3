/*
 * Switches an activity from its splash theme to the theme named by postSplashScreenTheme, when
 * that attribute resolves to a real resource, and then installs a hierarchy-change listener on the
 * window's decor view. The listener is built once in the constructor from this helper and the
 * activity.
 */
package com;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pellaza.pa.markets.R;

import org.jetbrains.annotations.NotNull;

public final class SplashThemeActivityHelper extends SplashThemeApplier {

  public SplashThemeActivityHelper(@NotNull BaseMainActivity activity) {
    super(activity);

      hierarchyListener = new HierarchyChangeListener(this, activity);
  }

  @NotNull
  public final HierarchyChangeListener hierarchyListener;

  @Override
  public final void applySplashTheme() {
    BaseMainActivity activity = this.activity;

    Resources.Theme theme = activity.getTheme();
    TypedValue value = new TypedValue();
    // Resolves references through to the final value, and a resource id of 0 means no usable
    // resource, so in that case the current theme stays.
    if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)
        && value.resourceId != 0) {
      activity.setTheme(value.resourceId);
    }

    Window window = activity.getWindow();
    View decorView = window.getDecorView();
    // The cast relies on the decor view being a ViewGroup, as it is for standard activity windows.
    ViewGroup contentView = (ViewGroup) decorView;

    contentView.setOnHierarchyChangeListener(hierarchyListener);
  }
}
