/*
 * Compose content lambda that reads the selection, displayed time, mode, range and filter from a
 * TileGridState. It passes them, with the captured navigator, formatter and layout, to
 * TileGridComposables.tileGrid. A select handler and a scroll handler bound to the state are
 * remembered, so recomposition reuses them until the state changes. When Compose signals that
 * nothing changed and skipping is allowed, the body is skipped.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class TileGridContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final TileGridState item;
    public final TileNavigator navigator;
    public final DateFormatter onClick;
    public final TileLayout layout;

    public TileGridContent(TileGridState item, TileNavigator navigator, DateFormatter onClick, TileLayout layout) {
        super(2);
        this.item = item;
        this.navigator = navigator;
        this.onClick = onClick;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        int ints = ((Number) arg2).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the earlier
        // output is kept.
        if ((ints & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TileGridState item = this.item;
            Long long1 = item.getSelection();
            long long2 = item.getDisplayedMillis();
            int int1 = item.getMode();

            // Remembered slots are read in call order, so these two remember blocks must keep the
            // same order on every composition.
            boolean changedCopy = composer.changed(item);
            Object _box1 = composer.rememberedValue();
            // A new handler is made on first composition, when rememberedValue returns the empty
            // marker, or when item no longer matches the remembered one.
            if(changedCopy || _box1 == androidx.compose.runtime.Composer.Companion.getEmpty()){
                _box1 = new TileSelectHandler(0, item);
                composer.updateRememberedValue(_box1);
            }
            Function1 function = (Function1) _box1;

            boolean changedCopy2 = composer.changed(item);
            Object _box2 = composer.rememberedValue();
            if(changedCopy2 || _box2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                _box2 = new TileScrollHandler(0, item);
                composer.updateRememberedValue(_box2);
            }
            Function1 function2 = (Function1)_box2;
            IntRange intRange = item.range;
            // filterState is cast to ObservableState and its current value to TileFilter; any
            // other stored type throws ClassCastException.
            TileFilter filter = (TileFilter) ((ObservableState) item.filterState).getValue();
            TileLayout layout = this.layout;

            TileGridComposables.tileGrid(long1, long2, int1,
                    function, function2, this.navigator, intRange, this.onClick, filter, layout, composer,
                    0);
        }
        return Unit.INSTANCE;
    }
}
