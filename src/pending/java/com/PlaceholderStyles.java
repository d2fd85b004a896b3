package com;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderStyles {
    /**
     * A single shared zero-sized result with no items and no-op placement, built once when the
     * class loads.
     */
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
        emptyMeasureResult = new PagerMeasureResult(null, 0, false, 0.0f, emptyMeasure, 0.0f, false, Coroutines.createScope(kotlin.coroutines.e.a), BitmapPools.defaultInstance(), Constraints2.create(0, 0, 15), EmptyList.INSTANCE, 0, 0, 0, LayoutOrientation.Vertical, 0, 0);
    }

    @NotNull
    public static final FundsScreenArgs rememberState(int i, int i2, androidx.compose.runtime.a aVar) {
        // Bit 0 of i2 set means i was not supplied, so it defaults to 0.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        Object[] inputs = new Object[0];
        StateSaver saver = FundsScreenArgs.saver;
        boolean changed = aVar.d(i) | aVar.d(0);
        Object factory = aVar.x();
        // The factory is rebuilt when i changes or when nothing was remembered yet; otherwise the
        // stored one is reused.
        if (changed || factory == androidx.compose.runtime.a.a_2.a) {
            factory = new StateInitializer(i);
            aVar.q(factory);
        }
        return (FundsScreenArgs) AwaitKt.rememberSavedOf(inputs, saver, (Function0) factory, aVar, 0);
    }
}
