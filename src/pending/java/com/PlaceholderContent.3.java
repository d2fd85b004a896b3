/*
 * A composable body that shows the date picker headline. It reads the selected date and display
 * mode from the state holder on each run and passes them to DatePickerHeadline with the date
 * formatter and the headline padding.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final DatePickerStateHolder state;
    public final DateFormatter content;

    public PlaceholderContent(final DatePickerStateHolder state, final DateFormatter content) {
        super(2);
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        // Masking with 0x3 and getting exactly 2 means bit 1 is set and bit 0 is clear. Only then,
        // and only if the composer allows skipping, is the headline skipped.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final DatePickerHeadline headline = DatePickerHeadline.instance;
            final DatePickerStateHolder state = this.state;
            // Both values are read afresh on every run, so a recomposition picks up the latest
            // selection and mode.
            final Long selectedMillis = state.selectedDateMillis();
            final int mode = state.displayMode();
            final androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.ui.Modifier.Companion, DatePickerDimens.headlinePadding);
            headline.content(selectedMillis, mode, this.content, modifier, composer, 27648);
        }
        return Unit.INSTANCE;
    }
}
