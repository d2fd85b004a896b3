/*
 * Composed modifier factory that adds a cached draw step using the current selection handle color.
 * It reads that color from a composition local and remembers a drawing function keyed on it.
 * Inside a replace group, it then chains a drawWithCache modifier onto the incoming modifier.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class ScrollModifierFactory implements kotlin.jvm.functions.Function3 {
    public static final ScrollModifierFactory INSTANCE = new ScrollModifierFactory();

    @Override // com.ComposableContent2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.Modifier dVar = (androidx.compose.ui.Modifier) obj;
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj2;
        ((Number) obj3).intValue();
        aVar.startReplaceGroup(-2126899193);
        long j = ((SelectionColors) aVar.consume(AppColors.cache)).selectionHandleColor;
        boolean e = aVar.changed(j);
        Object x = aVar.rememberedValue();
        // The drawing function is rebuilt only when the color changed or nothing is remembered
        // yet, so recompositions with the same color reuse the earlier instance.
        if (e || x == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            x = new SwitchingFunction2(0, j);
            aVar.updateRememberedValue(x);
        }
        androidx.compose.ui.Modifier l = dVar.then(androidx.compose.ui.draw.DrawModifierKt.drawWithCache(androidx.compose.ui.Modifier.Companion, (Function1) x));
        // The group must be closed before returning so that the composer's start and end calls
        // stay balanced.
        aVar.endReplaceGroup();
        return l;
    }
}
