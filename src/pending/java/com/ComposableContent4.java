/*
 * Composable content lambda that renders the holder's label through ButtonContent, padded with
 * CalculationSection's default padding.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent4 extends kotlin.jvm.internal.Lambda implements Function2 {

    public final ContentHolder $holder;

    public ComposableContent4(ContentHolder contentHolder) {
        super(2);
        this.$holder = contentHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips only when the low two change bits equal 2 and the composer allows skipping. For
        // example, flags 2 while skipping jump to the group end, but flags 0 or 3 always render.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            ButtonContent.INSTANCE.render(this.$holder.getLabel(), 432, composer, androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.ui.Modifier.Companion, CalculationSection.defaultPadding));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
