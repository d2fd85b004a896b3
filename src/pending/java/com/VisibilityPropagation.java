/*
 * Computes a start delay for a view in a visibility transition from how far the view lies from an
 * epicenter, measured from the gravity side. It picks the start or end values, takes the view
 * center, and measures it in screen coordinates against the scene root bounds. The distance is
 * scaled by the root width or height. The result is the duration times the distance over three,
 * positive when the view is appearing and negative otherwise.
 */
package com;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class VisibilityPropagation extends AbstractEncoder {
    /**
     * One of the Gravity side values; START and END are resolved to LEFT or RIGHT by layout
     * direction.
     */
    public int gravity;

    @Override // com.AbstractEncoder
    public final long createAnimator(@NonNull ViewGroup viewGroup, @NonNull TransitionArgs transition, TransitionValuesEntry transitionValuesEntry, TransitionValuesEntry transitionValuesEntry2) {
        TransitionValuesEntry positionValues = transitionValuesEntry;
        TransitionArgs.EpicenterCallback myEpicenterCallback;
        int i;
        int visibility;
        // With neither start nor end values there is no view to place, so there is no delay.
        if (transitionValuesEntry == null && transitionValuesEntry2 == null) {
            return 0L;
        }
        Rect rect;
        myEpicenterCallback = transition.epicenter;
        if (myEpicenterCallback == null) {
            rect = null;
        } else {
            rect = myEpicenterCallback.getEpicenter();
        }
        // i is the sign. It is +1, using end values, when end values exist and the view was not
        // VISIBLE at the start; a missing start visibility counts as GONE. Otherwise it is -1,
        // using start values.
        if (transitionValuesEntry2 != null) {
            Integer visibilityValue;
            if (transitionValuesEntry != null && (visibilityValue = (Integer) transitionValuesEntry.values.get("android:visibilityPropagation:visibility")) != null) {
                visibility = visibilityValue;
            } else {
                visibility = 8;
            }
            if (visibility != 0) {
                positionValues = transitionValuesEntry2;
                i = 1;
            } else {
                i = -1;
            }
        } else {
            i = -1;
        }
        int centerValues = AbstractEncoder.getPropagatedCenter(positionValues, 0);
        int centerValues2 = AbstractEncoder.getPropagatedCenter(positionValues, 1);
        int[] iArr = new int[2];
        viewGroup.getLocationOnScreen(iArr);
        // Scene root bounds on screen, including the root's translation.
        int round = Math.round(viewGroup.getTranslationX()) + iArr[0];
        int round2 = Math.round(viewGroup.getTranslationY()) + iArr[1];
        int width = viewGroup.getWidth() + round;
        int height = viewGroup.getHeight() + round2;
        // Without an epicenter, the center of the root is used.
        int width2 = rect != null ? rect.centerX() : (round + width) / 2;
        int height2 = rect != null ? rect.centerY() : (round2 + height) / 2;
        int i2 = this.gravity;
        // Resolves Gravity.START and Gravity.END to LEFT or RIGHT; under a right-to-left layout
        // (direction 1), START becomes RIGHT.
        if (i2 == 8388611) {
            if (viewGroup.getLayoutDirection() == 1) {
                i2 = 5;
            } else {
                i2 = 3;
            }
        } else {
            if (i2 == 8388613) {
                if (viewGroup.getLayoutDirection() != 1) {
                    i2 = 5;
                } else {
                    i2 = 3;
                }
            }
        }
        float distance;
        // The distance runs from the side opposite the gravity edge, plus the cross-axis offset
        // from the epicenter. With LEFT gravity, a root spanning x 0 to 1000, a view center of
        // (400, 300) and an epicenter y of 200, it is 100 + (1000 - 400) = 700.
        switch (i2) {
            case 3:
                distance = Math.abs(height2 - centerValues2) + (width - centerValues);
                break;
            case 5:
                distance = Math.abs(height2 - centerValues2) + (centerValues - round);
                break;
            case 48:
                distance = Math.abs(width2 - centerValues) + (height - centerValues2);
                break;
            case 80:
                distance = Math.abs(width2 - centerValues) + (centerValues2 - round2);
                break;
            default:
                // Any other gravity gives zero distance, and so zero delay.
                distance = 0;
                break;
        }
        int i3 = this.gravity;
        // Normalizes by the width for horizontal gravity and by the height otherwise, using the
        // unresolved gravity value.
        if (i3 == 3 || i3 == 5 || i3 == 8388611 || i3 == 8388613) {
            distance /= viewGroup.getWidth();
        } else {
            distance /= viewGroup.getHeight();
        }
        long j5 = transition.duration;
        long j6 = 300;
        // A negative transition duration falls back to 300 ms.
        if (j5 >= 0) {
            j6 = j5;
        }
        // A duration of 300, sign +1 and distance 0.7 give round(300 / 3 * 0.7) = 70.
        return Math.round(j6 * i / 3.0f * distance);
    }

    public VisibilityPropagation(int i) {
        super(i);
    }
}
