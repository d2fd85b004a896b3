/*
 * Two-case lambda whose case is fixed at construction: case 0 calls ProgressContent with the
 * Composer it gets, and the default case turns a list item into a two-element result of its url
 * and its encoded spanStyle.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction22 implements Function2 {
    public final int caseIndex;

    /**
     * The no-argument constructor selects the default case.
     */
    public SwitchFunction22() {
        this.caseIndex = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                ComposeSectionsKt.ProgressContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                Object[] values = new Object[2];
                ListScope scope = (ListScope) obj;
                ListResult.ListResultItem item = (ListResult.ListResultItem) obj2;
                values[0] = item.url;
                values[1] = ValueCodecs.encodeOrFalse(item.spanStyle, ValueCodecs.listCodec, scope);
                return ListBuilder.of(values);
        }
    }

    /**
     * The argument is not read; this constructor always selects case 0.
     */
    public SwitchFunction22(int variant) {
        this.caseIndex = 0;
    }
}
