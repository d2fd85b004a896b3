/*
 * Two-argument function that unboxes and discards its Integer first argument and returns the id of
 * its PriceAlert second argument.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class SecondArgSelector implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        return ((PriceAlert) obj2).getId();
    }
}
