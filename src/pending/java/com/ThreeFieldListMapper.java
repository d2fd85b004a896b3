/*
 * Turns a TimePickerStateImpl into a three-element list of hour, minute and the 24-hour flag, in
 * that order.
 */
package com;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public final class ThreeFieldListMapper extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * The arity of 2 passed to Lambda matches the two-argument invoke below.
     */
    public static final ThreeFieldListMapper INSTANCE = new ThreeFieldListMapper(2);

    public ThreeFieldListMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object scopeArg, Object stateArg) {
        ListScope scope = (ListScope) scopeArg;
        Object[] values = new Object[3];
        TimePickerStateImpl state = (TimePickerStateImpl) stateArg;
        values[0] = state.getHour();
        values[1] = state.getMinute();
        values[2] = state.is24Hour;
        // The positions hour, minute, flag are fixed, so code that reads the list back must use
        // the same order.
        return Arrays.asList(values);
    }
}
