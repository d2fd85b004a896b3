/*
 * Handles instrument update commands by writing the update's instrument map into a shared state
 * object and then returning a stop event. The handler registers for the InstrumentsUpdate command
 * class through the base handler and passes it false.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class InstrumentsStateHandler extends CommandHandler<ItemContract.InstrumentsUpdate, ItemContract, TabBarEvent> {

    @NotNull
    public final InstrumentsState state;

    @NotNull
    public final Map<InstrumentSymbol, MarketStatus> instruments;

    public InstrumentsStateHandler(@NotNull InstrumentsState instrumentsState) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemContract.InstrumentsUpdate.class), false);
        this.state = instrumentsState;
        // Captures the state's map at construction; handleCommand replaces state.instruments with
        // a new reference, so this field keeps pointing at the map present when the handler was
        // built.
        this.instruments = (Map<InstrumentSymbol, MarketStatus>) instrumentsState.instruments;
    }

    @Override
    public final Object handleCommand(ItemContract.InstrumentsUpdate st, kotlin.coroutines.Continuation continuation) {
        ItemContract.InstrumentsUpdate instrumentsUpdate = (ItemContract.InstrumentsUpdate) st;
        this.state.instruments = instrumentsUpdate.instruments;
        return TabBarEvent.Stop.instance;
    }
}
