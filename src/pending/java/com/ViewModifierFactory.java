package com;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Returns InsetsPadding for the current InsetsHolder and remembers it until the holder changes.
 */
public final class ViewModifierFactory implements ComposableContent2 {
    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        androidx.compose.ui.d modifier = (androidx.compose.ui.d)object0;
        androidx.compose.runtime.a a0 = (androidx.compose.runtime.a)object1;
        ((Number)object2).intValue();
        a0.M(359872873);
        WeakHashMap<View, InsetsHolder> viewHolders = InsetsHolder.viewHolders;
        InsetsHolder holder = InsetsHolder.Companion.current(a0);
        boolean z = a0.L(holder);
        Object object3 = a0.x();
        // A new padding is created only when the holder changed or nothing is cached, so
        // recompositions reuse it.
        if(z || object3 == androidx.compose.runtime.a.a_2.a) {
            InsetsSource insets = holder.insets;
            object3 = new InsetsPadding(insets);
            a0.q(object3);
        }
        InsetsPadding padding = (InsetsPadding)object3;
        a0.G();
        return padding;
    }
}
