/*
 * Defines UI action states: a shared empty instance and a selection that holds two lists of
 * instrument symbols.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UiAction3 extends ItemContract {

    final class Empty implements UiAction3 {

        @NotNull
        public static final Empty INSTANCE = new Empty();
    }

    final class Selection2 implements UiAction3 {

        @NotNull
        public final List<InstrumentSymbol> first;

        @NotNull
        public final List<InstrumentSymbol> second;

        public Selection2() {
            // Mask 3 sets both bits, so the no-argument form yields two empty lists and the null
            // arguments are never stored.
            this(null, null, 3);
        }

        // Bits of the mask select an empty list in place of the matching argument
        public Selection2(ArrayList arrayList, ArrayList arrayList2, int i) {
            List list = (i & 1) != 0 ? EmptyItemList.INSTANCE : arrayList;
            List list2 = (i & 2) != 0 ? EmptyItemList.INSTANCE : arrayList2;
            this.first = list;
            this.second = list2;
        }
    }
}
