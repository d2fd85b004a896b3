/*
 * Reads seek bar style attributes and manages a second drawable, held in thumb, that is tinted and
 * drawn repeatedly along the bar as tick marks. loadFromAttributes runs first: it may set the
 * bar's own thumb, swaps the callback from the old helper drawable to the new one, and records any
 * tint list and mode it finds. applyTint then mutates the drawable and applies those values.
 * drawTickMarks stamps the drawable max + 1 times across the padded width.
 */
package com;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.pellaza.pa.markets.R;

public final class SeekBarThumbHelper extends SeekBarDrawableHelper {
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public final TintedSeekBar seekBar2;
    public Drawable thumb;

    public SeekBarThumbHelper(TintedSeekBar seekBar2) {
        super(seekBar2);
        this.seekBar2 = seekBar2;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The parent load is given the seekBarStyle attribute, as is the lookup below.
        super.loadFromAttributes(attrs, R.attr.seekBarStyle);

        TintedSeekBar view = seekBar2;
        Context context = view.getContext();
        int[] attrsArray = StyleableAttrs.SEEK_BAR;
        TypedArrayWrapper a = TypedArrayWrapper.obtain(
                context, attrs, attrsArray, R.attr.seekBarStyle);
        TypedArray aTypedArray = a.attributes;
        ViewCompatSupport.saveAttributeData(
                view,
                view.getContext(),
                attrsArray,
                attrs,
                a.attributes,
                R.attr.seekBarStyle);

        // When present, the drawable at index 0 becomes the view's thumb through setThumb.
        Drawable drawableThumb = a.getCachedDrawable(0);
        if (drawableThumb != null) {
            view.setThumb(drawableThumb);
        }

        Drawable thumb = a.getDrawable(1);
        Drawable mThumb = this.thumb;
        // The old drawable's callback is cleared, so it stops invalidating this view once it is
        // replaced.
        if (mThumb != null) {
            mThumb.setCallback(null);
        }

        this.thumb = thumb;
        if (thumb != null) {
            // The new drawable takes the view as its callback and copies the view's layout
            // direction and, if it is stateful, its current drawable state.
            thumb.setCallback(view);
            thumb.setLayoutDirection(view.getLayoutDirection());
            if (thumb.isStateful()) {
                thumb.setState(view.getDrawableState());
            }
            // This call uses the tint flags left from any earlier load. applyTint runs again after
            // the tint attributes have been read.
            applyTint();
        }
        view.invalidate();

        if (aTypedArray.hasValue(3)) {
            // Index 3 holds the raw tint mode, which is converted by TintModes.parse together with
            // the current mode.
            int tintModeInt = aTypedArray.getInt(3, -1);
            PorterDuff.Mode mTintMode = tintMode;
            mTintMode = TintModes.parse(tintModeInt, mTintMode);
            tintMode = mTintMode;
            hasTintMode = true;
        }

        if (aTypedArray.hasValue(2)) {
            tintList = a.getColorStateList(2);
            hasTintList = true;
        }
        // The typed array is released before the final applyTint, which only needs the fields
        // already copied from it.
        a.release();
        applyTint();
    }

    public final void applyTint() {
        Drawable drawable = thumb;
        if (drawable != null) {
            // Nothing changes unless a tint list or a tint mode was found. mutate comes first so
            // that tinting does not reach other drawables sharing the same constant state.
            if (hasTintList || hasTintMode) {
                drawable = drawable.mutate();
                thumb = drawable;
                if (hasTintList) {
                    drawable.setTintList(tintList);
                }
                if (hasTintMode) {
                    drawable.setTintMode(tintMode);
                }
                // After tinting, a stateful drawable gets the view's drawable state applied again.
                if (thumb.isStateful()) {
                    drawable = thumb;
                    drawable.setState(seekBar2.getDrawableState());
                }
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (thumb == null) {
            return;
        }
        TintedSeekBar seekBar = seekBar2;
        int max = seekBar.getMax();
        // Ticks are drawn only when max is above 1. For max 4 and 200 px of padded width they are
        // 50 px apart, five in all.
        if (max > 1) {
            int intrinsicWidth1 = thumb.getIntrinsicWidth();
            int intrinsicHeight = thumb.getIntrinsicHeight();
            // A negative intrinsic size falls back to a half-extent of 1, which gives a 2 px box
            // centred on the origin.
            int halfWidth = intrinsicWidth1 >= 0 ? intrinsicWidth1 / 2 : 1;
            int halfHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
            thumb.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            float spacing = (seekBar.getWidth() - seekBar.getPaddingLeft()
                    - seekBar.getPaddingRight()) / (float) max;
            int saveCount = canvas.save();
            // The origin moves to the left padding edge at half the view height, so each draw is
            // centred on a tick position.
            canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);

            int index = 0;
            // Runs for index 0 through max inclusive, moving right by spacing after each draw.
            for (; ; ) {
                if (index > max) {
                    break;
                }

                thumb.draw(canvas);
                canvas.translate(spacing, 0.0F);
                ++index;
            }
            // Undoes all the translations by restoring the canvas to the save point taken before
            // them.
            canvas.restoreToCount(saveCount);
        }
    }
}
