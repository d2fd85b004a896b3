/*
 * Implements a CoordinatorLayout behavior that lets the parent lay out the child. It then stores
 * the child's new top and left in an fk3 helper and calls the helper's a(). A nonzero
 * pendingOffset is moved into the helper's d on the next layout and then cleared, and
 * getTopAndBottomOffset reads d back.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

  public fk3 offsetHelper;

  public ViewOffsetBehavior() {}

  public ViewOffsetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void layoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
    parent.onLayoutChild(child, layoutDirection);
  }

  @Override
  public boolean onLayoutChild(
      @NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
    // First let lay the child out
    layoutChild(parent, child, layoutDirection);

    // The helper is created on the first layout, bound to that child, and reused afterwards.
    if (offsetHelper == null) {
      offsetHelper = new fk3(child);
    }
    View view = offsetHelper.a;
    // Top and left are refreshed on every layout before a() runs.
    offsetHelper.b = view.getTop();
    offsetHelper.c = view.getLeft();
    offsetHelper.a();

    // Apply and clear a pending offset
    if (pendingOffset != 0) {
      if (offsetHelper.d != pendingOffset) {
        offsetHelper.d = pendingOffset;
        offsetHelper.a();
      }
      // Reset to 0, so 0 means nothing pending and cannot itself be queued.
      pendingOffset = 0;
    }
    return true;
  }

  public final int getTopAndBottomOffset() {
    // Before the first layout there is no helper, so this reports 0 even while pendingOffset is
    // set.
    return offsetHelper != null ? offsetHelper.d : 0;
  }

  public int getOffset() {
    return getTopAndBottomOffset();
  }

  public int pendingOffset = 0;
}
