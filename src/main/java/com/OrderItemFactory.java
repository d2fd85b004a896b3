/*
 * Turns pending trading orders into display rows. The factory holds account, market,
 * trading-stream, quote and resource dependencies, a mutable list of rows, and a StateFlow of rows
 * that is built only when first read. buildOrderItem is a static mapper from one order response,
 * an optional instrument and an optional extra price to a DealContract.PositionData that carries
 * formatted strings and raw values side by side.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;
import com.dorledor.data.trading.model.order.OrderType;
import com.dorledor.data.trading.model.order.PendingOrderResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public final class OrderItemFactory {

    @NotNull
    public final AccountsRepository tracker;

    @NotNull
    public final MarketsRepo clock;

    @NotNull
    public final TradingStreamHandler symbols;

    @NotNull
    public final QuotesStore prices;

    @NotNull
    public final ResourceProvider resources;

    @NotNull
    public final ArrayList<DealContract.PositionData> items;

    @NotNull
    public final kotlin.Lazy<StateFlow<List<DealContract.PositionData>>> lazyItems;

    public OrderItemFactory(@NotNull AccountsRepository assetTracker, @NotNull MarketsRepo markets, @NotNull TradingStreamHandler symbols, @NotNull QuotesStore prices, @NotNull ResourceProvider resources) {
        this.tracker = assetTracker;
        this.clock = markets;
        this.symbols = symbols;
        this.prices = prices;
        this.resources = resources;
        this.items = new ArrayList<>();
        // The lambda runs on the first read of lazyItems, after every field above is assigned, so
        // pendingOrderItems receives a fully built factory.
        this.lazyItems = kotlin.LazyKt.lazy(() -> OrderItemsKt.pendingOrderItems(this));
    }

    public static final DealContract.PositionData buildOrderItem(OrderItemFactory orderItemFactory, PendingOrderResponse pendingOrderResponse, InstrumentResponse instrumentResponse, BigDecimal bigDecimal) {
        int digits;
        // Digits fall back to 0 when no instrument is known, so both prices are then formatted
        // with a digits argument of 0.
        if (instrumentResponse == null) {
            digits = 0;
        } else {
            digits = (int) instrumentResponse.getDigits();
        }
        int i = digits;
        ResourceProvider resourceProvider = orderItemFactory.resources;
        OrderType type = pendingOrderResponse.getType();
        BigDecimal price = pendingOrderResponse.getPrice();
        BigDecimal bigDecimalBD = pendingOrderResponse.getVolume();
        String stringT = resourceProvider.getString(type.toStringRes());
        long orderId = pendingOrderResponse.getId();
        String symbol = OrderItemsKt.getSymbolText(pendingOrderResponse);
        OrderType type2 = pendingOrderResponse.getType();
        String str5 = NumberFormatter.format(bigDecimalBD, 0, 3);
        BigDecimal bigDecimalBd = pendingOrderResponse.getVolume();
        // The take-profit and stop-loss flags are true only for a non-zero value; zero counts as
        // not set.
        boolean z = !BigDecimalKt.isZero(pendingOrderResponse.getTakeProfit());
        boolean z2 = !BigDecimalKt.isZero(pendingOrderResponse.getStopLoss());
        // The optional price is formatted with the instrument digits; a null price gives an empty
        // string, never null.
        String strI = bigDecimal != null ? NumberFormatter.format(bigDecimal, i, 2) : null;
        if (strI == null) {
            strI = "";
        }
        String strI2 = NumberFormatter.format(price, i, 2);
        TradingViewOrder.Companion companion = TradingViewOrder.Companion;
        Date date = pendingOrderResponse.getTimeCreate().toDate();
        double dDoubleValue = price.doubleValue();
        String name = InstrumentSymbol.extractBaseSymbol(symbol);
        // A missing instrument or description becomes an empty string; the last argument builds
        // the chart order from the localized type label and the raw volume.
        String str2 = instrumentResponse != null ? instrumentResponse.getDescription() : null;
        return new DealContract.PositionData(orderId, symbol, name, i, stringT, type2, str5, bigDecimalBd, z, z2, strI, strI2, date, dDoubleValue, str2 == null ? "" : str2, companion.withFormattedValue(stringT, bigDecimalBD));
    }
}
