/*
 * Composable item body for a fixed index. invoke casts its first two arguments to the item list
 * and the Composer. It then builds a modifier that combines pointer input with a click handler for
 * the same index and adds padding of 16, 0, 0, 0. Finally it applies the theme's background color
 * to that modifier.
 */
package com;

import java.util.List;

import kotlin.Unit;

public final class ItemContent implements AbstractDispatcher {
    public final int index;

    public ItemContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List items = (List) obj;
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj2;
        ((Number) obj3).intValue();
        ItemModel itemModel = (ItemModel) items.get(this.index);
        PointerInputsInfo tap = PointerInputs.INSTANCE;
        ItemClickHandler clickHandler = new ItemClickHandler(this.index);
        androidx.compose.ui.Modifier modifierA = com.ComposeJava.padding(androidx.compose.ui.ComposedModifierKt.composed(androidx.compose.ui.Modifier.Companion, tap, clickHandler), 16, 0f, 0f, 0f);
        long background = AppTheme.current(aVar).backgroundColor;
        Backgrounds.INSTANCE.background(modifierA, 0.0f, background, aVar, 0);
        return Unit.INSTANCE;
    }
}
