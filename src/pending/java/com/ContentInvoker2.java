package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one DatePickerDialog call so that invoke can repeat the same call later.
 */
public final class ContentInvoker2 implements Function2 {
    public final RangeBound rangeBound;
    public final MutableStateHolder firstState;
    public final MutableStateHolder secondState;
    public final DateValue dateValue;
    public final boolean flag;
    public final int changed;

    public ContentInvoker2(RangeBound rangeBound, MutableStateHolder firstState,
                           MutableStateHolder secondState, DateValue dateValue, boolean flag, int changed) {
        this.rangeBound = rangeBound;
        this.firstState = firstState;
        this.secondState = secondState;
        this.dateValue = dateValue;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerObject;
        ((Integer) flagsObject).intValue();
        // Bit 0 is set on the stored change flags before they are passed on, as Compose restart
        // lambdas do.
        DateRangeFilterComponents.DatePickerDialog(this.rangeBound, this.firstState, this.secondState, this.dateValue,
                this.flag, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
