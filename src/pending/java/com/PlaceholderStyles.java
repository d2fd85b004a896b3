/*
 * Builds one shared empty PagerMeasureResult in the static initializer. Its MeasureResult reports
 * zero width and height, returns EmptyValue as its alignment lines and places nothing.
 * rememberState restores FundsScreenArgs through its saver, using a StateInitializer factory that
 * is remembered and rebuilt when the initial value changes.
 */
package com;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderStyles {
    @NotNull
    public static final PagerMeasureResult emptyMeasureResult;

    static {
        MeasureResult emptyMeasure = new MeasureResult() {
            public final EmptyValue alignmentLines = EmptyValue.INSTANCE;

            @Override
            public final int getHeight() {
                return 0;
            }

            @Override
            public final int getWidth() {
                return 0;
            }

            @Override
            public final Map<IntegerCombiner, Integer> getAlignmentLines() {
                return this.alignmentLines;
            }

            @Override
            public final void placeChildren() {
            }
        };
        // Every count, offset and size is 0, with a coroutine scope on the empty context and the
        // Vertical orientation.
        emptyMeasureResult = new PagerMeasureResult(null, 0, false, 0.0f, emptyMeasure, 0.0f, false, Coroutines.createScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE), BitmapPools.defaultInstance(), Constraints2.create(0, 0, 15), EmptyList.INSTANCE, 0, 0, 0, LayoutOrientation.Vertical, 0, 0);
    }

    @NotNull
    public static final FundsScreenArgs rememberState(int i, int i2, androidx.compose.runtime.Composer aVar) {
        // Bit 0 of i2 is the default-argument mask: when it is set, i defaults to 0.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        Object[] inputs = new Object[0];
        StateSaver saver = FundsScreenArgs.saver;
        // changed(0) compares a constant, so in practice only a change in i or an empty slot
        // rebuilds the factory.
        boolean changed = aVar.changed(i) | aVar.changed(0);
        Object factory = aVar.rememberedValue();
        if (changed || factory == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            factory = new StateInitializer(i);
            aVar.updateRememberedValue(factory);
        }
        return (FundsScreenArgs) AwaitKt.rememberSavedOf(inputs, saver, (Function0) factory, aVar, 0);
    }
}
