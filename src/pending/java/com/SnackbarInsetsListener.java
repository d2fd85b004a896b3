/*
 * Reacts to window insets for a host: copies the parent-adjusted top, left and right insets into
 * an anchor view's margins, and keeps a status guard view, created on first need, sized to cover
 * the top strip and tinted for light or dark status bars. When the guard shows and the host does
 * not consume insets, the top inset passed on is zeroed. The host's insetsRect, tempRect and
 * statusGuard persist between calls.
 */
package com;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pellaza.pa.markets.R;

import java.lang.reflect.Method;

public final class SnackbarInsetsListener implements InsetsListener {
    public final Snackbar host;

    public SnackbarInsetsListener(Snackbar host) {
        this.host = host;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        boolean showStatusGuard;
        // Both variables start as the top inset; the second may drop to 0 later, and comparing
        // them at the end decides whether new insets are built.
        int originalMinSystemWindowInsetBottom = insets.getSystemWindowInsetTop();
        Context context = this.host.context;
        int minSystemWindowInsetBottom = insets.getSystemWindowInsetTop();
        // Without an anchor using margin layout params there is nothing to position, so the guard
        // is hidden below.
        if (this.host.anchorView == null || !(this.host.anchorView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            showStatusGuard = false;
        } else {
            boolean paddingChanged;
            ViewGroup.MarginLayoutParams anchorLayoutParams = (ViewGroup.MarginLayoutParams) this.host.anchorView.getLayoutParams();
            if (this.host.anchorView.isShown()) {
                // Both rects are made together, so tempRect is never null once insetsRect exists.
                if (this.host.insetsRect == null) {
                    this.host.insetsRect = new Rect();
                    this.host.tempRect = new Rect();
                }
                Rect insetsRect = this.host.insetsRect;
                Rect tempRect = this.host.tempRect;
                insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup parent = this.host.parent;
                // The parent adjusts insetsRect in place; API 29 and up use a direct helper, older
                // releases the reflected method.
                if (Build.VERSION.SDK_INT >= 29) {
                    ComputeFitHelper.Api29.computeSystemWindowInsets(parent, insetsRect, tempRect);
                } else {
                    // View.computeFitSystemWindows is looked up by reflection once and cached
                    if (!ComputeFitHelper.methodFetched) {
                        // The flag is raised before the lookup, so when the method is absent the
                        // field stays null and insetsRect simply keeps the raw insets.
                        ComputeFitHelper.methodFetched = true;
                        try {
                            ComputeFitHelper.computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!ComputeFitHelper.computeFitSystemWindowsMethod.isAccessible()) {
                                ComputeFitHelper.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                    }
                    Method computeFitSystemWindows = ComputeFitHelper.computeFitSystemWindowsMethod;
                    if (computeFitSystemWindows != null) {
                        try {
                            // Invocation failures are ignored and layout carries on with
                            // insetsRect as it stands.
                            computeFitSystemWindows.invoke(parent, insetsRect, tempRect);
                        } catch (Exception ignored) {
                        }
                    }
                }
                int marginTop = insetsRect.top;
                int marginLeft = insetsRect.left;
                int marginRight = insetsRect.right;
                ViewGroup viewGroup = this.host.parent;
                WindowInsetsCompat initialWindowInsets = ViewCache.RootInsetsAccess.getRootWindowInsets(viewGroup);
                int leftInset = initialWindowInsets == null ? 0 : initialWindowInsets.getSystemWindowInsetLeft();
                int rightInset = initialWindowInsets == null ? 0 : initialWindowInsets.getSystemWindowInsetRight();
                // Margins are written only when they differ, and paddingChanged defers a single
                // setLayoutParams call until after both branches.
                if (anchorLayoutParams.topMargin == marginTop && anchorLayoutParams.leftMargin == marginLeft && anchorLayoutParams.rightMargin == marginRight) {
                    paddingChanged = false;
                } else {
                    anchorLayoutParams.topMargin = marginTop;
                    anchorLayoutParams.leftMargin = marginLeft;
                    anchorLayoutParams.rightMargin = marginRight;
                    paddingChanged = true;
                }
                // A guard is created only when the top margin is positive and none exists yet; an
                // existing guard is resized only when its height or side margins have drifted.
                if (marginTop <= 0 || this.host.statusGuard != null) {
                    if (this.host.statusGuard != null) {
                        ViewGroup.MarginLayoutParams statusParams = (ViewGroup.MarginLayoutParams) this.host.statusGuard.getLayoutParams();
                        if (statusParams.height != anchorLayoutParams.topMargin || statusParams.leftMargin != leftInset || statusParams.rightMargin != rightInset) {
                            statusParams.height = anchorLayoutParams.topMargin;
                            statusParams.leftMargin = leftInset;
                            statusParams.rightMargin = rightInset;
                            this.host.statusGuard.setLayoutParams(statusParams);
                        }
                    }
                } else {
                    // The new guard starts hidden (8 is GONE), spans the full width (-1 is
                    // MATCH_PARENT), is as tall as the top margin, sits at gravity 51, which is
                    // TOP | LEFT, and is added as the parent's last child.
                    this.host.statusGuard = new View(context);
                    this.host.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams statusGuardParams = new FrameLayout.LayoutParams(-1, anchorLayoutParams.topMargin, 51);
                    statusGuardParams.leftMargin = leftInset;
                    statusGuardParams.rightMargin = rightInset;
                    this.host.parent.addView(this.host.statusGuard, -1, statusGuardParams);
                }
                // Once a guard exists it shows whenever the anchor shows, even if the top margin
                // has dropped to 0, in which case its height is 0.
                showStatusGuard = this.host.statusGuard != null;
                if (showStatusGuard) {
                    // The color is picked only while the guard is not yet visible (0 is VISIBLE);
                    // 8192 is the light status bar flag, which selects the light guard color.
                    if (this.host.statusGuard.getVisibility() != 0) {
                        int systemUiVisibility = this.host.statusGuard.getWindowSystemUiVisibility();
                        boolean isLightTheme = (systemUiVisibility & 8192) != 0;
                        if (isLightTheme) {
                            this.host.statusGuard.setBackgroundColor(context.getColor(R.color.abc_decor_view_status_guard_light));
                        } else {
                            this.host.statusGuard.setBackgroundColor(context.getColor(R.color.abc_decor_view_status_guard));
                        }
                    }
                }
                // Example: with a shown guard and consumeInsets false, a top inset of 63 becomes 0
                // in the returned insets, because the two variables now differ.
                if (!this.host.consumeInsets && showStatusGuard) {
                    minSystemWindowInsetBottom = 0;
                }
            } else {
                // A hidden anchor loses its top margin and the guard is hidden.
                if (anchorLayoutParams.topMargin != 0) {
                    anchorLayoutParams.topMargin = 0;
                    paddingChanged = true;
                } else {
                    paddingChanged = false;
                }
                showStatusGuard = false;
            }
            if (paddingChanged) {
                this.host.anchorView.setLayoutParams(anchorLayoutParams);
            }
        }
        if (this.host.statusGuard != null) {
            this.host.statusGuard.setVisibility(showStatusGuard ? 0 : 8);
        }
        return ViewCache.applyWindowInsets(v, originalMinSystemWindowInsetBottom != minSystemWindowInsetBottom
                ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), minSystemWindowInsetBottom, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
                : insets);
    }
}
