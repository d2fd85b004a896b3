/*
 * A fold step over coroutine context elements that counts CountedContextElement instances and
 * passes the accumulator through unchanged for any other element.
 */
package com;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElementCounter implements Function2 {
    // Counts matching elements; a count of 0 yields the element itself.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
        boolean z = element2 instanceof CountedContextElement;
        if (z) {
            // A non-Integer accumulator counts as 1, so the first match yields 2; an accumulator
            // of 3 yields 4.
            Integer num = (Integer) (!(obj instanceof Integer) ? null : obj);
            if (num != null) {
                i = num.intValue();
            } else {
                i = 1;
            }
            if (i == 0) {
                return element2;
            }
            return Integer.valueOf(i + 1);
        }
        return obj;
    }
}
