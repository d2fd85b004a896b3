/*
 * Reads the splash screen attributes from the activity's current theme, then switches the activity
 * to the theme named by postSplashScreenTheme when the theme defines one.
 */
package com;

import android.content.res.Resources;
import android.util.TypedValue;

import com.pellaza.pa.markets.R;

import org.jetbrains.annotations.NotNull;

public class SplashThemeApplier {

    @NotNull
    public final BaseMainActivity activity;

    public SplashThemeApplier(@NotNull BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    public void applySplashTheme() {
        // One TypedValue is reused, so each resourceId read below belongs to the attribute
        // resolved just before it.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = this.activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        boolean resolved2 = theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true);
        if (resolved2) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        boolean resolved4 = theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true);
        if (resolved4) {
            int themeResId = typedValue.resourceId;
            // A resource id of 0 means no resource, so setTheme is only called with a real theme
            // id.
            if (themeResId != 0)
                this.activity.setTheme(themeResId);
        }
    }
}
