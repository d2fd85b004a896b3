/*
 * Handles a SelectPositions command by publishing the symbols of the selected positions and the
 * chosen filter to a shared SelectionStore. It then returns a Summary event that carries the same
 * positions and filter. The superclass is given the SelectPositions Kotlin class, which matches
 * the cast done in handleCommand.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public final class InstrumentSelectionMapper extends CommandHandler<ItemContract.SelectPositions, ItemContract, TabBarEvent> {
    @NotNull
    public final SelectionStore store;

    public InstrumentSelectionMapper(@NotNull SelectionStore selectionStore) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemContract.SelectPositions.class), false);
        this.store = selectionStore;
    }

    @Override
    public final Object handleCommand(ItemContract.SelectPositions obj, kotlin.coroutines.Continuation continuation) {
        ItemContract.SelectPositions selectPositions = (ItemContract.SelectPositions) obj;
        Iterable iterable = selectPositions.positions;
        TabBarUiState.PositionFilter positionFilter = selectPositions.filter;
        // The list is pre-sized to the collection's size when it is known, else to 10.
        ArrayList arrayList = new ArrayList(CollectionSizeHelper.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each symbol is boxed into an InstrumentSymbol, so the list holds objects in the same
            // order as the positions.
            arrayList.add(InstrumentSymbol.box(((TabBarUiState.PositionItem) it.next()).symbol));
        }
        SelectionStore selectionStore = this.store;
        MutableStateFlow mutableStateFlow = selectionStore.symbols;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(arrayList);
        MutableStateFlow mutableStateFlow2 = selectionStore.filterIndex;
        mutableStateFlow2.getClass();
        // The filter is stored as its enum ordinal, so the first filter constant is published as
        // 0.
        mutableStateFlow2.setValue(Integer.valueOf(positionFilter.ordinal()));
        return new TabBarEvent.Summary(selectPositions.positions, positionFilter);
    }
}
