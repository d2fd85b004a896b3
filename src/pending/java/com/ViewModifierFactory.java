/*
 * Composable modifier factory that returns an InsetsPadding built from the current InsetsHolder's
 * insets. The padding is remembered across recompositions and rebuilt only when the holder
 * changes. The incoming modifier and int do not affect the result.
 */
package com;

import android.view.InsetsSource;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewModifierFactory implements kotlin.jvm.functions.Function3 {
    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)object0;
        androidx.compose.runtime.Composer a0 = (androidx.compose.runtime.Composer)object1;
        ((Number)object2).intValue();
        a0.startReplaceGroup(359872873);
        WeakHashMap<View, InsetsHolder> viewHolders = InsetsHolder.viewHolders;
        InsetsHolder holder = InsetsHolder.Companion.current(a0);
        boolean z = a0.changed(holder);
        Object object3 = a0.rememberedValue();
        // The padding is rebuilt when the holder differs or nothing has been remembered yet.
        if(z || object3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            InsetsSource insets = holder.insets;
            object3 = new InsetsPadding(insets);
            a0.updateRememberedValue(object3);
        }
        InsetsPadding padding = (InsetsPadding)object3;
        // The group is closed after the remembered value is read, matching the start call above.
        a0.endReplaceGroup();
        return padding;
    }
}
