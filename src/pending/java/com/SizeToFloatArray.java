/*
 * Two-argument function that turns a packed pair of floats into a two-element list. It returns
 * FALSE when no usable value is present.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class SizeToFloatArray implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        ListScope listScope = (ListScope) o;
        ActionResult actionResult = (ActionResult) o1;
        // Returns FALSE for a null result or for one isSame matches against the fixed packed
        // value. Otherwise the high and low 32 bits are each read as float bits; for example,
        // 0x3F800000_40000000 gives [1.0, 2.0].
        return (actionResult == null ? true : ActionResult.isSame(actionResult.packedValue, 9205357640488583168L)) ?
                Boolean.FALSE :
                ListBuilder.listOf(new Float[]{Float.intBitsToFloat((int)(actionResult.packedValue >> 32)), Float.intBitsToFloat((int)(4294967295L & actionResult.packedValue))});
    }
}
