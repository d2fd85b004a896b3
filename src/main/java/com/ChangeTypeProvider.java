/*
 * Handles trade Update commands for a flow-based use case and maps quote dynamics to instrument
 * directions. A Modify command subscribes the quotes store to its symbol and wraps that flow, this
 * provider and the command in a SymbolQuotesHandler. A Skip command yields UnitResult, and any
 * other Update throws. mapChangeType converts a Quote.Dynamic into a Loaded.Direction.
 */
package com;

import com.InstrumentState.Loaded;

import org.jetbrains.annotations.NotNull;

public final class ChangeTypeProvider extends AbstractFlowUseCase<TradeAction.Update, TradeAction, OrderAction> {
    @NotNull
    public final QuotesStore repository;

    public ChangeTypeProvider(@NotNull QuotesStore repository) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeAction.Update.class), true);
        this.repository = repository;
    }

    public static final Loaded.Direction mapChangeType(ChangeTypeProvider changeTypeProvider, Quote.Dynamic dynamic) {
        int ordinal = dynamic.ordinal();
        // The mapping goes by ordinal: 0 gives CHANGED_UP, 1 gives CHANGED_DOWN and 2 gives
        // NO_CHANGE. Any other ordinal throws, so a new Dynamic constant needs its own branch
        // here.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new ClosingDealException(0);
                }
                return Loaded.Direction.NO_CHANGE;
            }
            return Loaded.Direction.CHANGED_DOWN;
        }
        return Loaded.Direction.CHANGED_UP;
    }

    @Override
    public final Object handleCommand2(kotlin.coroutines.Continuation continuation, Object command) {
        TradeAction.Update update = (TradeAction.Update) command;
        if (update instanceof TradeAction.Update.Modify) {
            String symbol = ((TradeAction.Update.Modify) update).symbol;
            InstrumentQuotesFlow instrumentQuotesFlow = repository.subscribeSymbol(symbol);
            return new SymbolQuotesHandler(instrumentQuotesFlow, this, update);
        }
        if (!(update instanceof TradeAction.Update.Skip)) {
            throw new ClosingDealException(0);
        }
        return UnitResult.INSTANCE;
    }
}
