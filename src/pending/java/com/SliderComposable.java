/*
 * Composable lambda that passes a captured slider configuration, together with the Composer it
 * receives, to SliderLayouts.render. It holds the initial value, step, change and change-finished
 * callbacks, colours, range, thumb formatter, interaction and track, and passes them unchanged on
 * every invocation.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class SliderComposable extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Long initialValue;
    public final long step;
    public final Function1<Long, Unit> onChange;
    public final Function1<Long, Unit> onChangeFinished;
    public final SliderColors colors;
    public final IntRange range;
    public final DateFormatter thumb;
    public final SliderInteraction interaction;
    public final SliderTrack track;
    public final int changed;

    public SliderComposable(Long l, long j, Function1<? super Long, Unit> function1, Function1<? super Long, Unit> function12, SliderColors colors, IntRange intRange, DateFormatter dateFormatter, SliderInteraction interaction, SliderTrack track, int i) {
        super(2);
        this.initialValue = l;
        this.step = j;
        this.onChange = (Function1<Long, Unit>) function1;
        this.onChangeFinished = (Function1<Long, Unit>) function12;
        this.colors = colors;
        this.range = intRange;
        this.thumb = dateFormatter;
        this.interaction = interaction;
        this.track = track;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer p0 = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 of the captured changed flags is set before updateChangedFlags; for example, 6
        // becomes 7. Every other argument is passed exactly as captured.
        SliderLayouts.render(this.initialValue, this.step, this.onChange, this.onChangeFinished, this.colors, this.range, this.thumb, this.interaction, this.track, p0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
