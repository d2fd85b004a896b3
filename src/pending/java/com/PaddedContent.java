package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContent implements Function2 {
    public final ComposableLambda content;
    public final androidx.compose.foundation.layout.c paddingValues;

    public PaddedContent(ComposableLambda composableLambda, androidx.compose.foundation.layout.c cVar) {
        this.content = composableLambda;
        this.paddingValues = cVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a aVar = (androidx.compose.runtime.a) obj;
        int intValue = ((Number) obj2).intValue();
        // The content runs unless bit 1 is clear and bits 3 equal 2, which means it may be
        // skipped.
        if (aVar.p(intValue & 1, (intValue & 3) != 2)) {
            // The content always gets 0 as its own flags.
            this.content.invoke(this.paddingValues, aVar, 0);
        } else {
            aVar.E();
        }
        return Unit.INSTANCE;
    }
}
