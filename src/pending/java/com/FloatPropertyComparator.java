/*
 * Orders two semantics nodes by the float stored under traversalIndex in each node's
 * configuration, using a fallback default object when a node has none, and returns the
 * Float.compare result boxed as an Integer.
 */
package com;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;

import kotlin.jvm.functions.Function2;

public final class FloatPropertyComparator extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final FloatPropertyComparator instance = new FloatPropertyComparator(2);

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object0, Object object1) {
        SemanticsNode semanticsNode0 = (SemanticsNode)object0;
        SemanticsNode semanticsNode1 = (SemanticsNode)object1;
        SemanticsConfiguration config = semanticsNode0.d;
        SemanticsKey key = SemanticsKeys.traversalIndex;
        // Float.compare puts NaN after every other value and -0.0 before 0.0.
        return Float.compare(((Number)config.l(key, FirstIndexDefault.INSTANCE)).floatValue(), ((Number)semanticsNode1.d.l(key, SecondIndexDefault.INSTANCE)).floatValue());
    }

    public FloatPropertyComparator(int arity) {
        super(arity);
    }
}
