package com;

import kotlin.jvm.functions.Function1;

public final class ScrollModifierFactory implements ComposableContent2 {
    public static final ScrollModifierFactory INSTANCE = new ScrollModifierFactory();

    @Override // com.ComposableContent2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.d dVar = (androidx.compose.ui.d) obj;
        androidx.compose.runtime.a aVar = (androidx.compose.runtime.a) obj2;
        ((Number) obj3).intValue();
        aVar.M(-2126899193);
        long j = ((SelectionColors) aVar.F(AppColors.cache)).selectionHandleColor;
        // The draw lambda is cached in the composer. It is rebuilt only when the selection handle
        // color changes or nothing has been remembered yet.
        boolean e = aVar.e(j);
        Object x = aVar.x();
        if (e || x == androidx.compose.runtime.a.a_2.a) {
            x = new SwitchingFunction2(0, j);
            aVar.q(x);
        }
        androidx.compose.ui.d l = dVar.l(androidx.compose.ui.draw.a.b(androidx.compose.ui.d.a.a, (Function1) x));
        aVar.G();
        return l;
    }
}
