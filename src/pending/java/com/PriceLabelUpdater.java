package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback that receives a TpSlValueType and formats one value from the loaded position's
 * footer. For ordinal 0 it formats the price and for 1 the absolute delta; for 2 it formats the
 * absolute amount. Price and amount are formatted with the configured digits. The text is copied
 * into the footer's store, and a FieldUpdate.Change is posted to the handler. The change carries
 * the type and a share flag that is true only while the footer is unlocked. Any other ordinal
 * throws.
 */
public final class PriceLabelUpdater implements Function1 {
    public final EventHandler2 state;
    public final InstrumentState.Loaded position;
    public final int digits;

    public PriceLabelUpdater(int digits, InstrumentState.Loaded position, EventHandler2 state) {
        this.state = state;
        this.position = position;
        this.digits = digits;
    }

    @Override
    public final Object invoke(Object obj) {
        DataStore updatedStore;
        TpSlValueType tpSlValueType = (TpSlValueType) obj;
        InstrumentState.Loaded events = position;
        DataStore store = events.footer.field.store;
        // Branches follow the enum's declaration order, so reordering TpSlValueType constants
        // changes which value gets formatted.
        switch (tpSlValueType.ordinal()) {
            case 0:
                String formatToString = NumberFormatter.formatWithScale(events.footer.field.price, digits, 2);
                updatedStore = DataStore.copy(store, formatToString, 0L, 6);
                break;
            case 1:
                String formatToString2 = NumberFormatter.formatDefault(Math.abs(events.footer.field.delta));
                updatedStore = DataStore.copy(store, formatToString2, 0L, 6);
                break;
            case 2:
                String formatToString3 = NumberFormatter.formatWithScale(events.footer.field.amount.abs(), digits, 2);
                updatedStore = DataStore.copy(store, formatToString3, 0L, 6);
                break;
            default:
                throw new UnmatchedBranchException(0);
        }
        // Share is the inverse of the footer's locked flag.
        boolean share = !events.footer.locked;
        state.post(new FieldUpdate.Change(updatedStore, tpSlValueType, true, share, 16));
        return Unit.INSTANCE;
    }
}
