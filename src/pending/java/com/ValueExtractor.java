/*
 * Function that casts its argument to zzov and returns that object's b field.
 */
package com;

import com.google.android.gms.measurement.internal.zzov;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((zzov) obj).b;
    }
}
