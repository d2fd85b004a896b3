/*
 * Defines a family of immutable action messages that share the TradeAction type, each nested class
 * carrying one kind of trading or screen request in public final fields. Classes that hold data
 * assign their fields from constructor arguments with no validation or conversion, and classes
 * without data expose a shared INSTANCE. Update, Claim and Pending are nested sub-interfaces that
 * group related variants, so a receiver can test for the group before the concrete class. None of
 * the shown types defines equals, hashCode or any method, so two instances are equal only by
 * identity.
 */
package com;

import com.dorledor.data.trading.model.order.OrderType;
import com.dorledor.data.trading.model.position.TradeDirection;
import com.dorledor.trading.ui.instrument.common.PrefilledOrderData;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

/**
 * Root type with no methods; it only marks a class as one of these actions.
 */
public interface TradeAction {

    /**
     * Carries an edit for an order identified by symbol and ticket, with the new comment, order
     * type and price.
     */
    final class OrderEdit implements TradeAction {

        public final long ticket;

        @NotNull
        public final String symbol;

        @NotNull
        public final String comment;

        @NotNull
        public final OrderType order;

        public final BigDecimal price;

        public OrderEdit(String symbol, long ticket, String comment, OrderType order, BigDecimal price) {
            this.symbol = symbol;
            this.ticket = ticket;
            this.comment = comment;
            this.order = order;
            this.price = price;
        }
    }

    /**
     * Carries a symbol, ticket, volume, comment and TradeDirection for a position.
     */
    final class PositionEdit implements TradeAction {
        @NotNull
        public final String comment;

        @NotNull
        public final TradeDirection position;

        @NotNull
        public final String symbol;

        public final BigDecimal volume;

        public final long ticket;

        public PositionEdit(String symbol, long ticket, BigDecimal volume, String comment, TradeDirection position) {
            BigDecimal zero = BigDecimal.ZERO;
            this.symbol = symbol;
            this.ticket = ticket;
            this.volume = volume;
            this.comment = comment;
            this.position = position;
        }
    }

    /**
     * Carries a deal request: account, symbol, price, stop-loss and take-profit levels, volume,
     * side, timestamp, TP/SL value rule and reduce-only switch; Transaction below has the same
     * fields and constructor signature.
     */
    final class Deal implements TradeAction {

        public final BigDecimal price;

        public final BigDecimal stopLoss;

        @NotNull
        public final String symbol;

        @NotNull
        public final BigDecimal volume;

        public final BigDecimal takeProfit;

        @NotNull
        public final TpSlValueType rule;

        public final boolean reduceOnly;

        @NotNull
        public final InstrumentResponse account;

        public final long timestamp;

        /**
         * true selects the buy side and false the sell side, a plain boolean rather than the
         * TradeDirection used by PositionEdit.
         */
        public final boolean buy;

        /**
         * Parameters run account, symbol, price, stopLoss, volume, buy, takeProfit, timestamp,
         * rule, reduceOnly; price, stopLoss and takeProfit share one type, so transposing them
         * compiles without warning and must be avoided at call sites.
         */
        public Deal(@NotNull InstrumentResponse account, @NotNull String symbol, BigDecimal price, BigDecimal stopLoss, @NotNull BigDecimal volume, boolean buy, BigDecimal takeProfit, long timestamp, @NotNull TpSlValueType rule, boolean reduceOnly, boolean flag) {
            this.account = account;
            this.symbol = symbol;
            this.price = price;
            this.stopLoss = stopLoss;
            this.volume = volume;
            this.buy = buy;
            this.takeProfit = takeProfit;
            this.timestamp = timestamp;
            this.rule = rule;
            this.reduceOnly = reduceOnly;
        }
    }

    /**
     * Groups the update variants: Skip carries nothing and Modify names a symbol, ticket and
     * level.
     */
    interface Update extends TradeAction {

        final class Skip implements Update {
            @NotNull
            public static final Skip INSTANCE = new Skip();
        }

        final class Modify implements Update {
            @NotNull
            public final String symbol;

            public final long ticket;

            public final int level;

            /**
             * Takes level first, then ticket, then symbol, the reverse of how the fields are
             * declared.
             */
            public Modify(int level, long ticket, String symbol) {
                this.symbol = symbol;
                this.level = level;
                this.ticket = ticket;
            }
        }
    }

    /**
     * Same fields and constructor parameter order as Deal, kept as a distinct class so a receiver
     * can tell the two apart by type.
     */
    final class Transaction implements TradeAction {
        public final BigDecimal price;

        public final BigDecimal stopLoss;

        @NotNull
        public final String symbol;

        @NotNull
        public final BigDecimal volume;

        public final BigDecimal takeProfit;

        @NotNull
        public final TpSlValueType rule;

        public final boolean reduceOnly;

        @NotNull
        public final InstrumentResponse account;

        public final long timestamp;

        public final boolean buy;

        public Transaction(@NotNull InstrumentResponse account, @NotNull String symbol, BigDecimal price, BigDecimal stopLoss, @NotNull BigDecimal volume, boolean buy, BigDecimal takeProfit, long timestamp, @NotNull TpSlValueType rule, boolean reduceOnly, boolean flag) {
            this.account = account;
            this.symbol = symbol;
            this.price = price;
            this.stopLoss = stopLoss;
            this.volume = volume;
            this.buy = buy;
            this.takeProfit = takeProfit;
            this.timestamp = timestamp;
            this.rule = rule;
            this.reduceOnly = reduceOnly;
        }
    }

    /**
     * Data-less action reached through INSTANCE; the class keeps the default public constructor,
     * so other instances can exist and receivers should test with instanceof rather than comparing
     * to INSTANCE.
     */
    final class Cancel implements TradeAction {
        @NotNull
        public static final Cancel INSTANCE = new Cancel();
    }

    /**
     * Groups Idle, which carries nothing, and Grant, which pairs a long amount with an account.
     */
    interface Claim extends TradeAction {

        final class Idle implements Claim {
            @NotNull
            public static final Idle INSTANCE = new Idle();
        }

        final class Grant implements Claim {
            @NotNull
            public final InstrumentResponse account;

            public final long amount;

            /**
             * amount comes before account in the parameters.
             */
            public Grant(long amount, @NotNull InstrumentResponse account) {
                this.account = account;
                this.amount = amount;
            }
        }
    }

    /**
     * Carries symbol, maintenance, spread, leverage, volume, side, timestamp and expiry values
     * under the Margin name.
     */
    final class Margin implements TradeAction {

        public final BigDecimal maintenance;

        public final BigDecimal spread;

        @NotNull
        public final String symbol;

        public final int leverage;

        @NotNull
        public final BigDecimal volume;

        public final long timestamp;

        public final boolean buy;

        public final long expiry;

        /**
         * Order is symbol, maintenance, spread, timestamp, leverage, volume, buy, expiry;
         * timestamp and expiry are both long, so swapping them compiles silently.
         */
        public Margin(@NotNull String symbol, BigDecimal maintenance, BigDecimal spread, long timestamp, int leverage, @NotNull BigDecimal volume, boolean buy, long expiry) {
            this.symbol = symbol;
            this.maintenance = maintenance;
            this.spread = spread;
            this.timestamp = timestamp;
            this.leverage = leverage;
            this.volume = volume;
            this.buy = buy;
            this.expiry = expiry;
        }
    }

    /**
     * Pairs a symbol with an on/off switch.
     */
    final class Toggle implements TradeAction {
        @NotNull
        public final String symbol;

        public final boolean enabled;

        public Toggle(String symbol, boolean enabled) {
            this.symbol = symbol;
            this.enabled = enabled;
        }
    }

    final class PlaceOrder implements TradeAction {

        public final BigDecimal price;

        public final String comment;

        @NotNull
        public final String symbol;

        @NotNull
        public final ExpirationDateTime settings;

        public final boolean reduceOnly;

        public final boolean hidden;

        public final BigDecimal stopLoss;

        public final boolean postOnly;

        public final long ticket;

        /**
         * The trailing booleans go reduceOnly, postOnly, hidden, matching PlaceOrderLimits but not
         * this class's field order; a mixed-up call still compiles.
         */
        public PlaceOrder(String symbol, long ticket, BigDecimal price, BigDecimal stopLoss, String comment, ExpirationDateTime settings, boolean reduceOnly, boolean postOnly, boolean hidden) {
            this.symbol = symbol;
            this.ticket = ticket;
            this.price = price;
            this.stopLoss = stopLoss;
            this.comment = comment;
            this.settings = settings;
            this.reduceOnly = reduceOnly;
            this.postOnly = postOnly;
            this.hidden = hidden;
        }
    }

    final class OpenPrefilled implements TradeAction {

        /**
         * Boxed Boolean, so besides true and false it can hold null as a third state.
         */
        public final Boolean buy;

        /**
         * Stored by reference, so later changes to the PrefilledOrderData object are visible
         * through this field.
         */
        public final PrefilledOrderData prefilledOrder;

        @NotNull
        public final String symbol;

        public OpenPrefilled(String symbol, Boolean buy, PrefilledOrderData prefilledOrder) {
            this.symbol = symbol;
            this.buy = buy;
            this.prefilledOrder = prefilledOrder;
        }
    }

    final class Swap implements TradeAction {
        @NotNull
        public final BigDecimal price;

        @NotNull
        public final BigDecimal swap;

        @NotNull
        public final String symbol;

        @NotNull
        public final BigDecimal volume;

        @NotNull
        public final BigDecimal commission;

        public final boolean buy;

        public final long expiry;

        public final int digits;

        @NotNull
        public final BigDecimal spread;

        /**
         * volume, commission and swap are consecutive BigDecimal parameters, so transposing any of
         * them compiles without warning.
         */
        public Swap(@NotNull String symbol, @NotNull BigDecimal price, @NotNull BigDecimal spread, int digits, @NotNull BigDecimal volume, @NotNull BigDecimal commission, @NotNull BigDecimal swap, boolean buy, long expiry) {
            this.symbol = symbol;
            this.price = price;
            this.spread = spread;
            this.digits = digits;
            this.volume = volume;
            this.commission = commission;
            this.swap = swap;
            this.buy = buy;
            this.expiry = expiry;
        }
    }

    /**
     * Pairs a symbol with an int count.
     */
    final class Remove implements TradeAction {
        @NotNull
        public final String symbol;

        public final int count;

        public Remove(String symbol, int count) {
            this.symbol = symbol;
            this.count = count;
        }
    }

    /**
     * Dismiss, Close and Refresh below each carry nothing and expose a shared INSTANCE, with the
     * same instanceof caveat as Cancel.
     */
    final class Dismiss implements TradeAction {
        @NotNull
        public static final Dismiss INSTANCE = new Dismiss();
    }

    final class Close implements TradeAction {
        @NotNull
        public static final Close INSTANCE = new Close();
    }

    final class Refresh implements TradeAction {
        @NotNull
        public static final Refresh INSTANCE = new Refresh();
    }

    /**
     * Groups Clear, which carries nothing, and Ask, which names a symbol and an int index.
     */
    interface Pending extends TradeAction {

        final class Clear implements Pending {
            @NotNull
            public static final Clear INSTANCE = new Clear();
        }

        final class Ask implements Pending {
            @NotNull
            public final String symbol;

            public final int index;

            public Ask(String symbol, int index) {
                this.symbol = symbol;
                this.index = index;
            }
        }
    }

    /**
     * Carries a configuration record: symbol, base and quote currencies, expiration settings,
     * active switch, label, description, volume bounds, time frame, start and end dates and note,
     * with the dates kept as Strings and not parsed.
     */
    final class Configure implements TradeAction {

        @NotNull
        public final String baseCurrency;

        public final String description;

        @NotNull
        public final String endDate;

        @NotNull
        public final String note;

        @NotNull
        public final ExpirationDateTime settings;

        public final String label;

        public final BigDecimal minVolume;

        @NotNull
        public final String symbol;

        public final boolean active;

        public final BigDecimal maxVolume;

        @NotNull
        public final String startDate;

        @NotNull
        public final String timeFrame;

        @NotNull
        public final String quoteCurrency;

        /**
         * Thirteen parameters, nine of them String; nothing here checks that minVolume is at most
         * maxVolume or that the date strings are well formed, so callers own those rules.
         */
        public Configure(String symbol, String baseCurrency, String quoteCurrency, ExpirationDateTime settings, boolean active, String label, String description, BigDecimal minVolume, BigDecimal maxVolume, String timeFrame, String startDate, String endDate, String note) {
            this.symbol = symbol;
            this.baseCurrency = baseCurrency;
            this.quoteCurrency = quoteCurrency;
            this.settings = settings;
            this.active = active;
            this.label = label;
            this.description = description;
            this.minVolume = minVolume;
            this.maxVolume = maxVolume;
            this.timeFrame = timeFrame;
            this.startDate = startDate;
            this.endDate = endDate;
            this.note = note;
        }
    }

    /**
     * Wraps a single long timestamp.
     */
    final class Delay implements TradeAction {
        public final long timestamp;

        public Delay(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Pairs an account and a symbol with a long orderId, taken in that parameter order.
     */
    final class Submit implements TradeAction {
        @NotNull
        public final InstrumentResponse account;

        public final long orderId;

        @NotNull
        public final String symbol;

        public Submit(@NotNull InstrumentResponse account, @NotNull String symbol, long orderId) {
            this.account = account;
            this.symbol = symbol;
            this.orderId = orderId;
        }
    }

    /**
     * Pairs a symbol with an int leverage; symbol is the first parameter although leverage is
     * declared first.
     */
    final class SetLeverage implements TradeAction {
        public final int leverage;

        @NotNull
        public final String symbol;

        public SetLeverage(String symbol, int leverage) {
            this.symbol = symbol;
            this.leverage = leverage;
        }
    }

    /**
     * Holds a switch and a long duration, taken as (enabled, duration).
     */
    final class Flag implements TradeAction {

        public final long duration;

        public final boolean enabled;

        public Flag(boolean enabled, long duration) {
            this.enabled = enabled;
            this.duration = duration;
        }
    }

    /**
     * Names only a symbol.
     */
    final class Select implements TradeAction {
        @NotNull
        public final String symbol;

        public Select(String symbol) {
            this.symbol = symbol;
        }
    }

    /**
     * Holds order-form values; orderType, currency, volume, spread and margin are Strings, so the
     * caller's text reaches the receiver unparsed, while price and stopLoss are BigDecimal.
     */
    final class Create implements TradeAction {
        public final boolean buy;

        @NotNull
        public final String orderType;

        public final BigDecimal price;

        public final BigDecimal stopLoss;

        @NotNull
        public final String symbol;

        @NotNull
        public final String currency;

        @NotNull
        public final String spread;

        @NotNull
        public final String volume;

        @NotNull
        public final String margin;

        /**
         * volume comes before spread in the parameters although spread is declared first; both are
         * String, so a swap compiles.
         */
        public Create(String symbol, boolean buy, String orderType, BigDecimal price, BigDecimal stopLoss, String currency, String volume, String spread, String margin) {
            this.symbol = symbol;
            this.buy = buy;
            this.orderType = orderType;
            this.price = price;
            this.stopLoss = stopLoss;
            this.currency = currency;
            this.volume = volume;
            this.spread = spread;
            this.margin = margin;
        }
    }

    final class PlaceOrderLimits implements TradeAction {

        public final BigDecimal price;

        @NotNull
        public final String symbol;

        public final BigDecimal stopPrice;

        public final boolean reduceOnly;

        public final boolean hidden;

        public final boolean postOnly;

        public final long ticket;

        @NotNull
        public final String comment;

        @NotNull
        public final OrderType order;

        /**
         * Parameters run symbol, ticket, comment, order, price, stopPrice, then reduceOnly,
         * postOnly, hidden; price and stopPrice share a type, so keep them in order.
         */
        public PlaceOrderLimits(String symbol, long ticket, String comment, OrderType order, BigDecimal price, BigDecimal stopPrice, boolean reduceOnly, boolean postOnly, boolean hidden) {
            this.symbol = symbol;
            this.ticket = ticket;
            this.comment = comment;
            this.order = order;
            this.price = price;
            this.stopPrice = stopPrice;
            this.reduceOnly = reduceOnly;
            this.postOnly = postOnly;
            this.hidden = hidden;
        }
    }
}
