/*
 * Stores the arguments of a PaintComposables.Content call and replays them when invoked with a
 * Composer. They go back in constructor order, followed by the composer and two int masks. The map
 * and callback are the same references the constructor received.
 */
package com;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda that re-invokes PaintComposables.Content.
 */
public final class PaintAction implements Function2 {
    public final ThemeColors first;
    public final PaintSpec second;
    public final Map map;
    public final PaintOptions third;
    public final boolean flag;
    public final androidx.compose.runtime.internal.ComposableLambda callback;
    public final int widthValue;
    public final int heightValue;

    public PaintAction(ThemeColors first, PaintSpec second, Map map, PaintOptions third, boolean flag, androidx.compose.runtime.internal.ComposableLambda callback, int widthValue, int heightValue) {
        this.first = first;
        this.second = second;
        this.map = map;
        this.third = third;
        this.flag = flag;
        this.callback = callback;
        this.widthValue = widthValue;
        this.heightValue = heightValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is cast to Integer only as a type check, and its value never reaches the
        // masks, which come from the stored ints alone; for example, widthValue 0 gives
        // updateChangedFlags an input of 1.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // widthValue goes out as the changed mask with its low bit set; heightValue is passed
        // through as the defaults mask.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.widthValue | 1);
        PaintComposables.Content(this.first, this.second, this.map, this.third, this.flag, this.callback, composer, changed, this.heightValue);
        return Unit.INSTANCE;
    }
}
