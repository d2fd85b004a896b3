package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the info icon; clicking it dispatches this entry.
 */
public final class ClickableContentLambda implements Function2 {
    public final ContentScreen.Entry content;

    public ClickableContentLambda(ContentScreen.Entry entry) {
        this.content = entry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.j()) {
            composer.E();
        } else {
            FbsIcon icon = MarketIcons.getInfo(Defaults2.INSTANCE);
            // The cached lookup sits between composer.M and composer.G; keep it inside that pair.
            composer.M(5004770);
            ContentScreen.Entry entry = this.content;
            boolean changed = composer.L(entry);
            Object cached = composer.x();
            // Rebuild the click action only when the entry changed or nothing is cached yet, so
            // recompositions with the same entry reuse one instance.
            if (changed || cached == androidx.compose.runtime.a.a_2.a) {
                cached = new DispatchingAction(4, entry);
                composer.q(cached);
            }
            Function0 onClick = (Function0) cached;
            composer.G();
            icon.draw(androidx.compose.foundation.c.b(androidx.compose.ui.d.a.a, false, null, onClick, 15), 0L, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
