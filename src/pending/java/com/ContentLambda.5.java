/*
 * A composable body whose only action is to call E when p rejects the changed flags; it always
 * returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda extends ArityFunction implements Function2 {
    public static final ContentLambda instance = new ContentLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        int intValue = ((Number) obj2).intValue();
        // p receives bit 0 of the flags and whether the low two bits differ from 2. For flags 2
        // these are 0 and false.
        if (!composer.p(intValue & 1, (intValue & 3) != 2)) {
            composer.E();
        }
        return Unit.INSTANCE;
    }

    public ContentLambda(int i) {
        super(i);
    }
}
