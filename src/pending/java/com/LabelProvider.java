/*
 * Supplies a label as a two-argument Compose function: it ignores the changed flags and returns
 * field b of the stored item, read inside a replace group.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class LabelProvider implements Function2 {
    public final xX2 item;

    public LabelProvider(LX2 textItem) {
        this.item = textItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        composer.startReplaceGroup(666084174);
        // The cast holds because the constructor's parameter type is LX2.
        String str = ((LX2) this.item).b;
        composer.endReplaceGroup();
        return str;
    }
}
