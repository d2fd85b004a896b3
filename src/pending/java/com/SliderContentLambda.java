/*
 * Slider content called with a SliderState, a Composer and change flags. It draws
 * InfoPanel.Content at full width with a height read from sizeHolder. The call passes the state's
 * current value, sliderSpec's range and steps, the stored colors, the theme's accentColor and
 * secondaryColor, and onValueChange.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderContentLambda implements kotlin.jvm.functions.Function3 {
    public final TextStyleSpec sliderSpec;
    public final long activeColor;
    public final long inactiveColor;
    public final Function1<Float, Unit> onValueChange;
    public final ValueHolder<ColorUtils2> sizeHolder;

    public SliderContentLambda(TextStyleSpec sliderSpec, long activeColor, long inactiveColor, Function1<? super Float, Unit> onValueChange, ValueHolder<ColorUtils2> sizeHolder) {
        this.sliderSpec = sliderSpec;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.onValueChange = (Function1<Float, Unit>) onValueChange;
        this.sizeHolder = sizeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SliderState sliderState = (SliderState) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // If the caller left bits 1–2 empty, they become 4 or 2 from composer.changed, or from
        // changedInstance when bit 3 is set. The content is skipped only when bits 1 and 4 are
        // set, bit 0 is clear (mask 0x13 equals 18) and the composer is skipping.
        if ((((changed & 6) == 0 ? changed | (((changed & 8) == 0 ? composer.changed(sliderState) : composer.changedInstance(sliderState)) ? 4 : 2) : changed) & 0x13)
                == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = com.ComposeJava.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f), this.sizeHolder.getValue().size);
            float value = sliderState.getValue();
            TextStyleSpec spec = this.sliderSpec;
            FloatState<Float> valueRange = spec.valueRange;
            int steps = spec.steps;
            long accentColor = AppTheme.colors(composer).accentColor;
            long secondaryColor = AppTheme.colors(composer).secondaryColor;
            Function1<Float, Unit> onChange = this.onValueChange;
            InfoPanel.Content(modifier, value, valueRange, steps, this.activeColor, accentColor, this.activeColor, secondaryColor, this.inactiveColor, onChange, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
