/*
 * Acts as a per-line callback during layout. For each line it sums one coordinate of every item
 * offset, records that total, and advances a shared counter. The main-axis orientation read from
 * the state decides which half of each packed offset is added. The counter and the sizes list
 * belong to the caller and are changed in place.
 */
package com;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeAccumulator implements Function1 {
    public final List items;
    public final List sizes;
    public final LazyListLayoutStateMeasurePavingState state;
    public final IntCounter counter;

    public SizeAccumulator(ArrayList arrayList, IntCounter counter, List list, int i, LazyListLayoutStateMeasurePavingState state) {
        this.sizes = arrayList;
        this.counter = counter;
        this.items = list;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        SpotInstruments.SpotInstrumentManager3 line = (SpotInstruments.SpotInstrumentManager3) obj;
        int count = line.getSize();
        int i2 = 0;
        for (int index = 0; index < count; index++) {
            // A vertical orientation adds the low 32 bits of each offset, and any other
            // orientation adds the high 32 bits. For example, offsets packed as (10, 20) and (5,
            // 7) add up to 27 when vertical and 15 when not.
            if (this.state.coroutinePrewarmWaitGroups == Orientation.Vertical) {
                i = (int) (line.getOffset(index) & 4294967295L);
            } else {
                i = (int) (line.getOffset(index) >> 32);
            }
            i2 += i;
        }
        List list = this.sizes;
        // A null sizes list is allowed. The sum is still computed but is not recorded anywhere.
        if (list != null) {
          list.add(Integer.valueOf(i2));
        }
        // The counter stops rising once it equals the number of items, so it never goes past
        // items.size().
        if (this.counter.value != this.items.size()) {
            this.counter.value++;
        }
        return Unit.INSTANCE;
    }
}
