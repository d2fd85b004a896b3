/*
 * Animator update listener that fades the card helper's checked icon, following the animated Float
 * value.
 */
package com;

import android.animation.ValueAnimator;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MaterialCardHelper sheetState;

    public FadeUpdateListener(MaterialCardHelper materialShapeDrawable) {
        this.sheetState = materialShapeDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.sheetState.getClass();
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        // A fraction maps onto alpha 0 to 255 by truncation, so 0.5 gives 127.
        this.sheetState.checkedIcon.setAlpha((int) (255.0f * floatValue));
        this.sheetState.checkedIconAlpha = floatValue;
    }

}
