/*
 * Immutable trading events, each a final class whose values are set once in its constructor and
 * exposed as public fields. Consumers tell them apart by their concrete type under the common
 * TradingEvent interface. No class validates, copies or derives anything, so each field holds
 * exactly what the caller passed, including null for parameters without @NotNull.
 */
package com;

import com.dorledor.data.trading.model.order.OrderType;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public interface TradingEvent {

    public static final class PositionModified implements TradingEvent {

        public final boolean isOpen;
        public final BigDecimal price;
        public final TpSlValueType result;
        public final BigDecimal stopLoss;
        public final String symbol;
        public final InstrumentResponse position;
        public final BigDecimal volume;

        public PositionModified(@NotNull InstrumentResponse instrumentResponse, @NotNull BigDecimal bigDecimal, BigDecimal bigDecimal2,
                @NotNull String str, @NotNull BigDecimal bigDecimal3, boolean z, @NotNull TpSlValueType priceType) {
            this.position = instrumentResponse;
            this.volume = bigDecimal;
            this.stopLoss = bigDecimal2;
            this.symbol = str;
            this.price = bigDecimal3;
            this.isOpen = z;
            this.result = priceType;
        }
    }

    /**
     * Order creation for an account; no constructor parameter is annotated, so any object field
     * may be null.
     */
    public static final class OrderCreated implements TradingEvent {

        public final long accountId;
        public final String currency;
        public final OrderType orderType;
        public final String symbol;
        public final BigDecimal volume;

        public OrderCreated(String str, long j, String str2, OrderType orderType, BigDecimal bigDecimal) {
            this.symbol = str;
            this.accountId = j;
            this.currency = str2;
            this.orderType = orderType;
            this.volume = bigDecimal;
        }
    }

    /**
     * Order change; the five boolean flags are stored independently, so several can be true at
     * once.
     */
    public static final class OrderModified implements TradingEvent {

        public final long accountId;
        public final String comment;
        public final boolean isBuy;
        public final boolean isClosed;
        public final boolean isFilled;
        public final boolean isLimit;
        public final boolean isStop;
        public final BigDecimal price;
        public final ExpirationDateTime state;
        public final BigDecimal stopPrice;
        public final String symbol;

        /**
         * Parameter order differs from field order: the comment string comes after both prices,
         * and the flags arrive as buy, stop, limit, filled, closed.
         */
        public OrderModified(String str, long j, BigDecimal bigDecimal, BigDecimal bigDecimal2, String str2, ExpirationDateTime expirationDateTime, boolean z, boolean z2,
                boolean z3, boolean z4, boolean z5) {
            this.symbol = str;
            this.accountId = j;
            this.price = bigDecimal;
            this.stopPrice = bigDecimal2;
            this.comment = str2;
            this.state = expirationDateTime;
            this.isBuy = z;
            this.isStop = z2;
            this.isLimit = z3;
            this.isFilled = z4;
            this.isClosed = z5;
        }
    }

    /**
     * Order removal for a symbol and account; isActive is set from the third constructor argument.
     */
    public static final class OrderRemoved implements TradingEvent {

        public final long accountId;
        public final boolean isActive;
        public final String symbol;

        public OrderRemoved(String str, long j, boolean z) {
            this.symbol = str;
            this.accountId = j;
            this.isActive = z;
        }
    }

    /**
     * Text message paired with an integer code; the constructor takes the message before the code.
     */
    public static final class MessageEvent implements TradingEvent {

        public final int code;
        public final String message;

        public MessageEvent(String str, int i) {
            this.message = str;
            this.code = i;
        }
    }

    /**
     * Account notice; the constructor takes the name before the id, so callers must pass them in
     * that order.
     */
    public static final class AccountEvent implements TradingEvent {

        public final long accountId;
        public final boolean isConfirmed;
        public final String name;

        public AccountEvent(String str, long j, boolean z) {
            this.accountId = j;
            this.name = str;
            this.isConfirmed = z;
        }
    }

    /**
     * Account update that pairs an id with the InstrumentResponse held in accountInfo.
     */
    public static final class AccountUpdate implements TradingEvent {

        public final InstrumentResponse accountInfo;
        public final long id;

        public AccountUpdate(long j, @NotNull InstrumentResponse instrumentResponse) {
            this.id = j;
            this.accountInfo = instrumentResponse;
        }
    }

    /**
     * Event that carries nothing but a numeric id.
     */
    public static final class IdEvent implements TradingEvent {

        public final long id;

        public IdEvent(long j) {
            this.id = j;
        }
    }

    /**
     * Position opening with the same shape as PositionModified, so consumers must check the class
     * rather than the content to tell the two apart.
     */
    public static final class PositionOpened implements TradingEvent {

        public final boolean isOpen;
        public final BigDecimal price;
        public final TpSlValueType result;
        public final BigDecimal stopLoss;
        public final String symbol;
        public final InstrumentResponse position;
        public final BigDecimal volume;

        public PositionOpened(@NotNull InstrumentResponse instrumentResponse, @NotNull BigDecimal bigDecimal, BigDecimal bigDecimal2,
                @NotNull String str, @NotNull BigDecimal bigDecimal3, boolean z, @NotNull TpSlValueType priceType) {
            this.position = instrumentResponse;
            this.volume = bigDecimal;
            this.stopLoss = bigDecimal2;
            this.symbol = str;
            this.price = bigDecimal3;
            this.isOpen = z;
            this.result = priceType;
        }
    }

    /**
     * Filled order; digits is stored as given next to price, and this class applies it to nothing.
     */
    public static final class OrderFilled implements TradingEvent {

        public final BigDecimal amount;
        public final int digits;
        public final OrderType orderType;
        public final BigDecimal price;
        public final String symbol;
        public final long ticket;

        public OrderFilled(@NotNull String str, @NotNull BigDecimal bigDecimal, long j, int i, @NotNull BigDecimal bigDecimal2, @NotNull OrderType orderType) {
            this.symbol = str;
            this.amount = bigDecimal;
            this.ticket = j;
            this.digits = i;
            this.price = bigDecimal2;
            this.orderType = orderType;
        }
    }
}
