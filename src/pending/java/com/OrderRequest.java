/*
 * Immutable message that carries an order's id, symbol, type and price, with a getter for each.
 * The price is a BigDecimal, so exact decimal values and scale are kept.
 */
package com;

import com.dorledor.data.trading.model.order.OrderType;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public final class OrderRequest implements MvuMessage {
    public final long orderId;
    @NotNull
    public final String symbol;
    @NotNull
    public final OrderType type;
    @NotNull
    public final BigDecimal price;

    public OrderRequest(long j, String str, OrderType orderType, BigDecimal bigDecimal) {
        this.orderId = j;
        this.symbol = str;
        this.type = orderType;
        this.price = bigDecimal;
    }

    public final long getOrderId() {
        return this.orderId;
    }

    @NotNull
    public final String getSymbol() {
        return this.symbol;
    }

    @NotNull
    public final OrderType getType() {
        return this.type;
    }

    @NotNull
    public final BigDecimal getPrice() {
        return this.price;
    }
}
