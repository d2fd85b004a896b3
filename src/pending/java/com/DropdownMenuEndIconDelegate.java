/*
 * Drives a text field's end icon as an exposed dropdown arrow. The field must be an
 * AutoCompleteTextView, and the delegate toggles that view's popup from icon clicks and from
 * accessibility click or focus events. popupShowing is the delegate's own record of whether the
 * list should be open. isTouchPending together with lastTouchTime lets an accessibility-triggered
 * toggle absorb one following click that arrives within 300 ms. setUpAnimators must run before
 * setupEditText, onAccessibilityEvent, dismissDropdown or setPopupShowing, because those methods
 * dereference accessibilityManager or the animators that setUpAnimators creates. tearDown removes
 * the touch and dismiss listeners that setupEditText installed.
 */
package com;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class DropdownMenuEndIconDelegate extends EndIconDelegate {
  public AutoCompleteTextView autoCompleteTextView;

  /**
   * Each of these three handlers keeps a reference back to this delegate and is handed out by the
   * matching getter.
   */
  public final ClickHandler dropdownClickListener = new ClickHandler(this);

  public final FocusHandler focusChangeListener = new FocusHandler(this);

  public final TouchHelper accessibilityDelegate = new TouchHelper(1, this);

  public boolean endIconVisible;

  public boolean popupShowing;

  public boolean isTouchPending;

  public AccessibilityManager accessibilityManager;

  public ValueAnimator fadeInAnimator;

  public ValueAnimator fadeOutAnimator;

  /**
   * Long.MAX_VALUE makes the first difference in handleDropdownClick negative, so no touch counts
   * as pending before an accessibility event sets a real time.
   */
  public long lastTouchTime = Long.MAX_VALUE;

  public final int fadeInDuration;

  public final int fadeOutDuration;

  @NonNull public final TimeInterpolator easingInterpolator;

  public DropdownMenuEndIconDelegate(@NonNull com.google.android.material.textfield.a endLayout) {
    super(endLayout);
    fadeInDuration =
        MotionUtils.resolveDuration(endLayout.getContext(), R.attr.motionDurationShort3, 67);
    fadeOutDuration =
        MotionUtils.resolveDuration(endLayout.getContext(), R.attr.motionDurationShort3, 50);
    easingInterpolator =
        MotionUtils.resolveInterpolator(
            endLayout.getContext(),
            R.attr.motionEasingLinearInterpolator,
            AnimationInterpolators.LINEAR_INTERPOLATOR);
  }

  @Override
  public final int getIconContentDescription() {
    return R.string.exposed_dropdown_menu_content_description;
  }

  @Override
  public final int getIconDrawableRes() {
    return R.drawable.mtrl_dropdown_arrow;
  }

  @Override
  public final View.OnFocusChangeListener getOnFocusChangeListener() {
    return focusChangeListener;
  }

  @Override
  public final View.OnClickListener getOnClickListener() {
    return dropdownClickListener;
  }

  @Override
  public final TouchHelper getAccessibilityDelegate() {
    return accessibilityDelegate;
  }

  @Override
  public final boolean isValidEndIconMode(int mode) {
    // Every mode except END_ICON_NONE is accepted.
    return mode != TextInputLayout.END_ICON_NONE;
  }

  @Override
  public final boolean isEndIconActivated() {
    return endIconVisible;
  }

  @Override
  public final boolean isPopupShowing() {
    return popupShowing;
  }

  @Override
  public final void setupEditText(EditText editText) {
    // The dropdown only works with an AutoCompleteTextView.
    if (!(editText instanceof AutoCompleteTextView)) {
      throw new RuntimeException(
          "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    autoCompleteTextView = (AutoCompleteTextView) editText;
    autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
    autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
    autoCompleteTextView.setThreshold(0);
    textInputLayout.setErrorIconDrawable(null);
    // For a non-editable field under touch exploration, the icon gets importance value 2, which is
    // View.IMPORTANT_FOR_ACCESSIBILITY_NO, so only the field itself is exposed to the screen
    // reader.
    if (!Checks.isEditable(editText) && accessibilityManager.isTouchExplorationEnabled()) {
      WeakHashMap<View, ViewAnimatorCompat> viewAnimators = ViewCompatUtils.viewAnimators;
      endIconView.setImportantForAccessibility(2);
    }
    textInputLayout.setEndIconVisible(true);
  }

  @Override
  public final void initializeAccessibilityNodeInfo(@NonNull AccessibilityBounds info) {
    // A non-editable AutoCompleteTextView is reported as a Spinner.
    if (!Checks.isEditable(autoCompleteTextView)) {
      info.setClassName(Spinner.class.getName());
    }

    // From API 26 onward the platform node's isShowingHintText is read; older versions reach the
    // same flag through getBooleanProperty.
    if (Build.VERSION.SDK_INT >= 26
        ? info.nodeInfo.isShowingHintText()
        : info.getBooleanProperty(4)) {
      info.setHintText(null);
    }
  }

  @Override
  public final void onAccessibilityEvent(@NonNull AccessibilityEvent event) {
    // 1. If accessibility service is not enabled or if it IS editable, we don't need to do ANY of
    // this.
    if (!accessibilityManager.isEnabled() || Checks.isEditable(autoCompleteTextView)) {
      return;
    }

    // 2. A focus event should show the dropdown when it is marked as showing but is not shown yet.
    boolean isFocusEvent =
        event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
            || event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED;
    // This covers a focus event that arrives while the delegate's flag says the list is open but
    // the widget's popup is not actually visible, so the list gets reopened.
    boolean isDropdownShow = isFocusEvent && popupShowing && !autoCompleteTextView.isPopupShowing();

    // 3. If clicked or first show, toggleDropdown and set touch event pending.
    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || isDropdownShow) {
      handleDropdownClick();
      // Marking a touch as pending makes the next handleDropdownClick within 300 ms only clear the
      // flag rather than toggle the list a second time.
      isTouchPending = true;
      lastTouchTime = System.currentTimeMillis();
    }
  }

  @Override
  public final void setUpAnimators() {
    ValueAnimator fadeInValueAnimator = ValueAnimator.ofFloat(0f, 1f);
    fadeInValueAnimator.setInterpolator(easingInterpolator);
    fadeInValueAnimator.setDuration(fadeInDuration);
    fadeInValueAnimator.addUpdateListener(
        new FadeUpdateListener(0, this));
    fadeInAnimator = fadeInValueAnimator;

    ValueAnimator fadeOutValueAnimator = ValueAnimator.ofFloat(1f, 0f);
    fadeOutValueAnimator.setInterpolator(easingInterpolator);
    fadeOutValueAnimator.setDuration(fadeOutDuration);
    fadeOutValueAnimator.addUpdateListener(
        new FadeUpdateListener(0, this));
    fadeOutAnimator = fadeOutValueAnimator;
    fadeOutValueAnimator.addListener(new FadeEndListener(this));

    accessibilityManager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  @Override
  public final void tearDown() {
    if (autoCompleteTextView != null) {
      autoCompleteTextView.setOnTouchListener(null);
      autoCompleteTextView.setOnDismissListener(null);
    }
  }

  public final void setPopupShowing(boolean showing) {
    // Nothing happens when the state is unchanged, so repeated calls with the same value do not
    // restart the animators.
    if (popupShowing != showing) {
      popupShowing = showing;
      fadeInAnimator.cancel();
      fadeOutAnimator.start();
    }
  }

  public final void handleDropdownClick() {
    if (autoCompleteTextView == null) {
      return;
    }

    long diffMillis = System.currentTimeMillis() - lastTouchTime;
    // A negative difference covers the initial Long.MAX_VALUE and clock changes. For example, a
    // pending mark set at 1000 ms still holds for a click at 1200 ms, where the difference is 200,
    // but expires for a click at 1400 ms, where the difference is 400.
    boolean pendingTouchExpired = diffMillis < 0 || diffMillis > 300;

    // A pending touch only counts within 300 ms.
    if (pendingTouchExpired) {
      isTouchPending = false;
    }

    if (!isTouchPending) {
      setPopupShowing(!popupShowing);

      // Opening the list requests focus before showDropDown; closing it dismisses the list.
      if (popupShowing) {
        autoCompleteTextView.requestFocus();
        autoCompleteTextView.showDropDown();
      } else {
        autoCompleteTextView.dismissDropDown();
      }
    } else {
      // The absorbed click consumes the pending mark, so the click after it toggles the list
      // normally.
      isTouchPending = false;
    }
  }

  @Override
  public final void dismissDropdown() {
    // An immediate dismiss happens only when touch exploration is on, the field is editable and
    // the icon does not hold focus; the follow-up runnable is posted in every case.
    if (accessibilityManager.isTouchExplorationEnabled()
        && Checks.isEditable(autoCompleteTextView)
        && !endIconView.hasFocus()) {
      autoCompleteTextView.dismissDropDown();
    }
    autoCompleteTextView.post(
        new PostRunnable(2, this));
  }
}
