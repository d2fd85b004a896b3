package com;

import kotlin.jvm.functions.Function2;

/**
 * Composable label lambda that returns the text of the item.
 */
public final class LabelProvider implements Function2 {
    public final xX2 item;

    public LabelProvider(LX2 textItem) {
        this.item = textItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        ((Number) obj2).intValue();
        composer.M(666084174);
        // The item must be an LX2; the cast throws for any other xX2.
        String str = ((LX2) this.item).b;
        composer.G();
        return str;
    }
}
