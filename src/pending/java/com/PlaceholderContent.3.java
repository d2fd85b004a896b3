package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that renders the date picker headline from the current selection and display
 * mode.
 */
public final class PlaceholderContent extends LambdaBase implements Function2 {
    public final DatePickerStateHolder state;
    public final DateFormatter content;

    public PlaceholderContent(final DatePickerStateHolder state, final DateFormatter content) {
        super(2);
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.a composer = (androidx.compose.runtime.a)o;
        // Low bits equal to 2 mean the parameters are unchanged; if the composer can skip, the
        // headline is not recomposed.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.j()) {
            composer.E();
        }
        else {
            final DatePickerHeadline headline = DatePickerHeadline.instance;
            final DatePickerStateHolder state = this.state;
            final Long selectedMillis = state.selectedDateMillis();
            final int mode = state.displayMode();
            final androidx.compose.ui.d modifier = androidx.compose.foundation.layout.f.e(androidx.compose.ui.d.a.a, DatePickerDimens.headlinePadding);
            // The last argument is a changed-flags mask passed straight to the headline
            // composable.
            headline.content(selectedMillis, mode, this.content, modifier, composer, 27648);
        }
        return Unit.a;
    }
}
