/*
 * Restart lambda for a composable: it holds the arguments of a DatePickerDialog call and, when
 * Compose invokes it with a Composer, calls DatePickerDialog again with the same values.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker2 implements Function2 {
    public final RangeBound rangeBound;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final DateValue dateValue;
    public final boolean flag;
    public final int changed;

    public ContentInvoker2(RangeBound rangeBound, androidx.compose.runtime.MutableState firstState,
                           androidx.compose.runtime.MutableState secondState, DateValue dateValue, boolean flag, int changed) {
        this.rangeBound = rangeBound;
        this.firstState = firstState;
        this.secondState = secondState;
        this.dateValue = dateValue;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Setting the lowest bit of the saved changed mask marks the call as forced, and
        // updateChangedFlags adjusts that mask before it is passed on; the int second argument is
        // read and then discarded.
        DateRangeFilterComponents.DatePickerDialog(this.rangeBound, this.firstState, this.secondState, this.dateValue,
                this.flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
