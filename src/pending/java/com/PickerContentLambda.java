package com;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that replays DateEntryContent.render with the captured arguments when the
 * composition scope is recomposed.
 */
public final class PickerContentLambda extends ArityFunction implements Function2 {
    public final androidx.compose.ui.d modifier;
    public final Long initialValue;
    public final Function1<Long, Unit> onValueChange;
    public final CalendarSource calendar;
    public final ComposableLambda startContent;
    public final ComposableLambda endContent;
    public final DisplayFormat displayFormat;
    public final TextSource textSource;
    public final Locale locale;
    public final PickerStyle pickerStyle;
    public final int changed;
    public final int changedDefault;

    public PickerContentLambda(androidx.compose.ui.d modifier, Long initialValue, Function1 onValueChange, CalendarSource calendar, ComposableLambda startContent, ComposableLambda endContent, DisplayFormat displayFormat, TextSource textSource, Locale locale, PickerStyle pickerStyle, int changed, int changedDefault) {
        super(2);
        this.modifier = modifier;
        this.initialValue = initialValue;
        this.onValueChange = onValueChange;
        this.calendar = calendar;
        this.startContent = startContent;
        this.endContent = endContent;
        this.displayFormat = displayFormat;
        this.textSource = textSource;
        this.locale = locale;
        this.pickerStyle = pickerStyle;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        // The second argument is read only for its type; its int value is discarded.
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj0;
        ((Number) obj1).intValue();
        // Ors in bit 1 before updating the changed flags, matching the restart convention for
        // recomposed calls; changedDefault is passed on without that bit.
        int v1 = ComposeUtils.updateChangedFlags(this.changed | 1);
        int v3 = ComposeUtils.updateChangedFlags(this.changedDefault);
        DateEntryContent.render(this.modifier, this.initialValue, this.onValueChange, this.calendar, this.startContent, this.endContent, this.displayFormat, this.textSource, this.locale, this.pickerStyle, composer, v1, v3);
        return Unit.INSTANCE;
    }
}
