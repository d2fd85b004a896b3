/*
 * Position math for a sheet attached to the right edge of its parent: positions are the sheet's
 * left coordinate, margins are right margins, and the parent's inner edge is its right side. The
 * hidden offset is the behavior's n, and the expanded offset is n minus m minus p, floored at
 * zero. Slide fraction, release and swipe decisions, and sibling margins are all derived from
 * these two offsets.
 */
package com;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallbackAdapter extends SheetPositionDelegate {

    public final SideSheetBehavior<? extends View> sideSheet;

    public SideSheetCallbackAdapter(@NonNull SideSheetBehavior<? extends View> sideSheetBehavior) {
        this.sideSheet = sideSheetBehavior;
    }

    @Override
    public final int getAdjacentMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final float calculateSlideOffset(int i) {
        float hiddenOffset = getHiddenOffset();
        // The result is 0 at the hidden offset and 1 at the expanded offset. For example, with
        // hidden 1000 and expanded 700, position 850 gives (1000-850)/300 = 0.5. If both offsets
        // are equal, the float division gives infinity or NaN.
        return (hiddenOffset - i) / (hiddenOffset - getExpandedOffset());
    }

    @Override
    public final int getInnerMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final int getExpandedOffset() {
        SideSheetBehavior<? extends View> sideSheetBehavior = this.sideSheet;
        // Floored at zero so the expanded position never goes past the parent's left edge.
        return Math.max(0, sideSheetBehavior.n - sideSheetBehavior.m - sideSheetBehavior.p);
    }

    @Override
    public final int getHiddenOffset() {
        return this.sideSheet.n;
    }

    @Override
    public final int getMaxViewPosition() {
        return this.sideSheet.n;
    }

    @Override
    public final int getMinViewPosition() {
        return getExpandedOffset();
    }

    @Override
    public final <V extends View> int getOuterEdge(@NonNull V v) {
        return v.getLeft() - this.sideSheet.p;
    }

    @Override
    public final int getParentInnerEdge(@NonNull CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }

    @Override
    public final int getSheetEdge() {
        return 0;
    }

    @Override
    public final boolean isExpandingOutwards(float f) {
        return f < 0.0f;
    }

    @Override
    public final boolean isReleasedCloseToInnerEdge(@NonNull View view) {
        // Compares against the integer midpoint of the two offsets. With hidden 1000 and expanded
        // 700 the midpoint is 850, so a left edge of 900 counts as close to the inner edge.
        return view.getLeft() > (getHiddenOffset() + getExpandedOffset()) / 2;
    }

    @Override
    public final boolean isSwipeSignificant(float f, float f2) {
        // The first value must exceed the second in magnitude and be more than 500.
        return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
    }

    @Override
    public final boolean shouldHide(@NonNull View view, float f) {
        SideSheetBehavior<? extends View> sideSheetBehavior = this.sideSheet;
        sideSheetBehavior.getClass();
        return Math.abs((f * sideSheetBehavior.l) + ((float) view.getRight())) > 0.5f;
    }

    @Override
    public final void setAdjacentMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams, int i2) {
        marginLayoutParams.rightMargin = i2;
    }

    @Override
    public final void updateSiblingMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        int hiddenOffset = getHiddenOffset();
        // Positions past the hidden offset leave the margin unchanged. For example, with hidden
        // 1000, position 900 sets the right margin to 100, and the second int is not used.
        if (i <= hiddenOffset) {
            marginLayoutParams.rightMargin = hiddenOffset - i;
        }
    }
}
