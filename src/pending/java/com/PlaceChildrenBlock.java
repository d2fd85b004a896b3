/*
 * Placement callback that walks its captured list of children and, in list order, passes each to
 * the scope's static w with offsets 0 and 0.
 */
package com;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildrenBlock extends ArityFunction implements Function1 {
    public final ArrayList placeables;

    public PlaceChildrenBlock(ArrayList arrayList) {
        super(1);
        this.placeables = arrayList;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.layout.v.a aVar2 = (androidx.compose.ui.layout.v.a) o;
        ArrayList arrayList = this.placeables;
        // last is size - 1, so an empty list gives -1 and skips the loop; with three items w runs
        // for indices 0, 1 and 2 and the loop stops once i equals 2.
        int last = arrayList.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                androidx.compose.ui.layout.v.a.w(aVar2, (androidx.compose.ui.layout.v) arrayList.get(i), 0, 0);
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        return Unit.INSTANCE;
    }
}
