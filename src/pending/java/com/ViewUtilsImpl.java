/*
 * ViewUtilsBase implementation that forwards each call directly to the View method of the same
 * name, with no version checks or reflection in between.
 */
package com;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;

public final class ViewUtilsImpl extends ViewUtilsBase {

    @Override
    public final float getTransitionAlpha(@NonNull View view) {
        return view.getTransitionAlpha();
    }

    /**
     * Transition alpha is a value separate from the alpha set through setAlpha.
     */
    @Override
    public final void setTransitionAlpha(@NonNull View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void setTransitionVisibility(@NonNull View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public final void setAnimationMatrix(@NonNull View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    /**
     * The View call changes the given matrix in place, and nothing is returned.
     */
    @Override
    public final void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    /**
     * Sets all four edges of the view in one call.
     */
    @Override
    public final void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
