package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class InstrumentSelectionMapper extends CommandHandler<ItemContract.SelectPositions, ItemContract, UiAction> {
    @NotNull
    public final SelectionStore store;

    public InstrumentSelectionMapper(@NotNull SelectionStore selectionStore) {
        super(ReflectionHolder.createKotlinClass(ItemContract.SelectPositions.class), false);
        this.store = selectionStore;
    }

    /**
     * Converts the selected positions to symbols, then publishes symbols before the filter index.
     */
    @Override
    public final Object handle(Continuation continuation, Object obj) {
        ItemContract.SelectPositions selectPositions = (ItemContract.SelectPositions) obj;
        Iterable iterable = selectPositions.positions;
        PositionsModel.PositionFilter positionFilter = selectPositions.filter;
        // Pre-sized from the iterable when its size is known, else 10.
        ArrayList arrayList = new ArrayList(CollectionSizeHelper.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new InstrumentSymbol(((PositionsModel.PositionItem) it.next()).symbol));
        }
        SelectionStore selectionStore = this.store;
        MutableStateFlow mutableStateFlow = selectionStore.symbols;
        mutableStateFlow.getClass();
        mutableStateFlow.updateState(null, arrayList);
        MutableStateFlow mutableStateFlow2 = selectionStore.filterIndex;
        mutableStateFlow2.getClass();
        // The filter is stored by ordinal, so reordering the enum changes stored values.
        mutableStateFlow2.updateState(null, Integer.valueOf(positionFilter.ordinal()));
        return new UiAction.Summary(selectPositions.positions, positionFilter);
    }
}
