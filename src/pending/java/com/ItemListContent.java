/*
 * Composable lambda that emits one ListItem for each entry of ItemListKt.ITEMS, passing the shared
 * params and enabled flag to every item; if the flags allow skipping, it emits nothing new.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContent extends kotlin.jvm.internal.Lambda implements Function2<Composer, Integer, Unit> {
    public final ListItemParams params;
    public final boolean enabled;

    public ItemListContent(ListItemParams params, boolean enabled) {
        super(2);
        this.params = params;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The size is read once before the loop, and each entry is read by index as an int
            // value.
            int count = ItemListKt.ITEMS.size;
            for (int index = 0; index < count; index++) {
                int itemValue = ItemListKt.ITEMS.get(index);
                boolean indexChanged = composer.changed(index);
                Object remembered = composer.rememberedValue();
                // A SpacingInitializer is cached in each loop slot. It is rebuilt only when the
                // index differs from the last composition or nothing has been remembered yet, so
                // on later passes each item reuses the same object.
                if (indexChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new SpacingInitializer(index);
                    composer.updateRememberedValue(remembered);
                }
                // The remembered object is cast to Function1 and appended as semantics on an empty
                // Modifier, and ListItem receives changed flags of 0.
                ItemListKt.ListItem(SemanticsModifiers.appendSemantics(Modifier.Companion, false, (Function1) remembered), this.params, itemValue, this.enabled, composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
