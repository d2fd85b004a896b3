/*
 * Builds a new SeekBar on each invocation, themed by wrapping the captured context with
 * config.themeRes. The thumb drawable is loaded from the outer context, not the themed one, the
 * padding and thumb offset are zeroed, and the bar is not focusable.
 */
package com;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import kotlin.jvm.functions.Function0;

public final class ThemedSliderFactory extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ContextThemeWrapper context;
    public final SliderConfig config;

    public ThemedSliderFactory(ContextThemeWrapper contextThemeWrapper, SliderConfig sliderConfig) {
        super(0);
        this.context = contextThemeWrapper;
        this.config = sliderConfig;
    }

    @Override
    public final Object invoke() {
        Context outerContext = this.context;
        ContextThemeWrapper context = new ContextThemeWrapper(outerContext, this.config.themeRes);
        final SeekBar seekBar1 = new SeekBar(context);
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
        seekBar1.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        seekBar1.setThumb(outerContext.getDrawable(com.pellaza.pa.markets.R.drawable.ub_slider_view_thumb));
        seekBar1.setThumbOffset(0);
        seekBar1.setPadding(0, 0, 0, 0);
        seekBar1.setFocusable(false);
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, which hides the bar from accessibility
        // services.
        seekBar1.setImportantForAccessibility(2);
        return seekBar1;
    }
}
