/*
 * Two-argument merge function that ignores the first Boolean and returns the second, so the later
 * value wins; getClass() throws NullPointerException when that second value is null.
 */
package com.microsoft.clarity.actions;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class LastBooleanSelector extends Lambda<Boolean> implements Function2<Boolean, Boolean, Boolean> {
    public static final LastBooleanSelector INSTANCE = new LastBooleanSelector();

    public LastBooleanSelector() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Boolean invoke(Boolean bool, Boolean bool2) {
        Boolean b = bool2;
        b.getClass();
        return b;
    }
}
