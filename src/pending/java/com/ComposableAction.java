/*
 * Compose callback that calls TradingInfoContent.Content with the two ints captured at
 * construction and the Composer it is given. The second invoke argument is ignored, and
 * updateChangedFlags(1) supplies the changed flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    public final int $arrowRes;
    public final int $text;

    public ComposableAction(int i, int i2, int flags) {
        this.$arrowRes = i;
        this.$text = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) o;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        TradingInfoContent.Content(this.$arrowRes, this.$text, aVar, i);
        return Unit.INSTANCE;
    }
}
