/*
 * A SeekBar that lets a TintHelper own an extra drawable and tick marks. The helper loads its
 * attributes at construction and follows the view's drawable state on each state change. It draws
 * the ticks after the normal bar has been drawn.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;

public final class TintedSeekBar extends SeekBar {
    public final TintHelper tintHelper;

    public TintedSeekBar(@NonNull final Context context, final AttributeSet set) {
        super(context, set, R.attr.seekBarStyle);
        // Tint is applied to the view before the helper exists. The helper then reads its
        // attributes under the same seekBarStyle default used by super.
        ViewTintUtils.applyTint(this.getContext(), this);
        this.tintHelper = new TintHelper(this);
        this.tintHelper.loadAttributes(set, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        final TintHelper tintHelper = this.tintHelper;
        final View view = tintHelper.view;
        final Drawable drawable = tintHelper.drawable;
        // setState returns true only when the drawable's appearance changed, so the view is
        // invalidated only then. A null or stateless drawable is left alone.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        final Drawable drawable = this.tintHelper.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The ticks are drawn after super, so they paint over what super drew.
        this.tintHelper.drawTicks(canvas);
    }
}
