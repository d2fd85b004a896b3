/*
 * Saves a FloatAnimationState as the float its animatable currently holds, for the restore step to
 * rebuild from; the ListScope argument goes unused.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class FloatStateSaver extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final FloatStateSaver saveLambda = new FloatStateSaver(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListScope listScope = (ListScope) obj;
        return (Float) ((FloatAnimationState) obj2).animatable.d();
    }

    public FloatStateSaver(int i) {
        super(i);
    }
}
