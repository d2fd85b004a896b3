/*
 * Defines the event values that share the UiEvent4 marker type: each nested final class carries
 * one kind of event, and a receiver tells them apart by concrete class. Every field is final and
 * set once in the constructor, so an event never changes after it is built. Events without data
 * expose one shared static INSTANCE, except Empty, which is created fresh each time. No class
 * overrides equals or hashCode, so two events holding the same values compare unequal unless they
 * are the same object.
 */
package com;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

/**
 * UiEvent4 declares no methods, so it only groups the nested types; anything typed as UiEvent4 can
 * be any of them.
 */
public interface UiEvent4 {

    /**
     * Has no getter, so readers use the public prompt field directly.
     */
    final class PromptEvent implements UiEvent4 {

        @NotNull
        public final ValueRangesWithSteps prompt;

        public PromptEvent(@NotNull ValueRangesWithSteps prompt) {
            this.prompt = prompt;
        }
    }

    final class Message2 implements UiEvent4 {

        @NotNull
        public final String text;

        public Message2(@NotNull String text) {
            this.text = text;
        }
    }

    /**
     * Gathers the instrument, volume, side, three order flags, timeInForce and the confirmed and
     * silent flags; request, volume and confirmed have no getters and are read from the public
     * fields.
     */
    final class OrderSubmission implements UiEvent4 {

        @NotNull
        public final InstrumentResponse request;
        /**
         * No range check is done here, so zero or negative volumes reach the receiver unchanged.
         */
        public final long volume;

        @NotNull
        public final MarketStatus side;
        public final boolean hedged;
        public final boolean reduceOnly;
        public final boolean postOnly;

        @NotNull
        public final TpSlInputs timeInForce;
        public final boolean confirmed;
        public final boolean silent;

        /**
         * Five booleans are passed by position, so swapping two of them at a call site still
         * compiles.
         */
        public OrderSubmission(@NotNull InstrumentResponse request, long volume, @NotNull MarketStatus side, boolean hedged, boolean reduceOnly, boolean postOnly, @NotNull TpSlInputs timeInForce, boolean confirmed, boolean silent) {
            this.request = request;
            this.volume = volume;
            this.side = side;
            this.hedged = hedged;
            this.reduceOnly = reduceOnly;
            this.postOnly = postOnly;
            this.timeInForce = timeInForce;
            this.confirmed = confirmed;
            this.silent = silent;
        }

        public final boolean isHedged() {
            return this.hedged;
        }

        public final boolean isPostOnly() {
            return this.postOnly;
        }

        public final boolean isReduceOnly() {
            return this.reduceOnly;
        }

        public final boolean isSilent() {
            return this.silent;
        }

        @NotNull
        public final MarketStatus getSide() {
            return this.side;
        }

        @NotNull
        public final TpSlInputs getTimeInForce() {
            return this.timeInForce;
        }
    }

    /**
     * The two values are stored independently, so nothing ties expired to a zero duration.
     */
    final class Countdown implements UiEvent4 {
        public final long durationMillis;
        public final boolean expired;

        public Countdown(long durationMillis, boolean expired) {
            this.durationMillis = durationMillis;
            this.expired = expired;
        }

        public final long getDurationMillis() {
            return this.durationMillis;
        }

        public final boolean isExpired() {
            return this.expired;
        }
    }

    final class PriceAlert implements UiEvent4 {

        @NotNull
        public final BigDecimal ask;

        @NotNull
        public final BigDecimal bid;
        public final int digits;

        @NotNull
        public final String symbol;

        /**
         * Parameter order is symbol, bid, digits, ask; bid and ask share a type, so swapping them
         * at a call site compiles without error.
         */
        public PriceAlert(@NotNull String symbol, @NotNull BigDecimal bid, int digits, @NotNull BigDecimal ask) {
            this.symbol = symbol;
            this.bid = bid;
            this.digits = digits;
            this.ask = ask;
        }

        @NotNull
        public final BigDecimal getAsk() {
            return this.ask;
        }

        @NotNull
        public final BigDecimal getBid() {
            return this.bid;
        }

        public final int getDigits() {
            return this.digits;
        }

        @NotNull
        public final String getSymbol() {
            return this.symbol;
        }
    }

    /**
     * The implicit public constructor can still create other instances, and since equals is not
     * overridden, an identity check against INSTANCE matches only the shared object.
     */
    final class Dismissed implements UiEvent4 {

        @NotNull
        public static final Dismissed INSTANCE = new Dismissed();
    }

    /**
     * Same shape as ActionRequest but a separate type, so a receiver can tell a reply from a
     * request by class alone.
     */
    final class ActionReply implements UiEvent4 {

        @NotNull
        public final TpSlValueType request;

        @NotNull
        public final String ticker;

        public ActionReply(@NotNull String ticker, @NotNull TpSlValueType request) {
            this.ticker = ticker;
            this.request = request;
        }

        @NotNull
        public final String getTicker() {
            return this.ticker;
        }
    }

    final class Selection2 implements UiEvent4 {
        public final boolean active;

        @NotNull
        public final MarketStatus side;

        public Selection2(@NotNull MarketStatus side, boolean active) {
            this.side = side;
            this.active = active;
        }

        public final boolean isActive() {
            return this.active;
        }

        @NotNull
        public final MarketStatus getSide() {
            return this.side;
        }
    }

    final class ActionRequest implements UiEvent4 {

        @NotNull
        public final TpSlValueType order;

        @NotNull
        public final String symbol;

        public ActionRequest(@NotNull String symbol, @NotNull TpSlValueType order) {
            this.symbol = symbol;
            this.order = order;
        }

        @NotNull
        public final String getSymbol() {
            return this.symbol;
        }
    }

    final class Link implements UiEvent4 {

        @NotNull
        public final String url;

        public Link(@NotNull String url) {
            this.url = url;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }
    }

    /**
     * Carries one price and a spread instead of PriceAlert's bid and ask; price and spread are
     * both BigDecimal, so their constructor positions must not be swapped.
     */
    final class PriceQuote implements UiEvent4 {

        @NotNull
        public final BigDecimal price;
        public final int digits;

        @NotNull
        public final BigDecimal spread;

        @NotNull
        public final String symbol;

        public PriceQuote(@NotNull String symbol, @NotNull BigDecimal price, int digits, @NotNull BigDecimal spread) {
            this.symbol = symbol;
            this.price = price;
            this.digits = digits;
            this.spread = spread;
        }

        public final int getDigits() {
            return this.digits;
        }

        @NotNull
        public final BigDecimal getPrice() {
            return this.price;
        }

        @NotNull
        public final BigDecimal getSpread() {
            return this.spread;
        }

        @NotNull
        public final String getSymbol() {
            return this.symbol;
        }
    }

    /**
     * The constructor takes the text first and the timestamp second, the reverse of the field
     * declaration order; TimedLabel and TimedNote follow the same pattern.
     */
    final class TimedText implements UiEvent4 {
        public final long timestamp;

        @NotNull
        public final String message;
        public final boolean read;

        public TimedText(String message, long timestamp, boolean read) {
            this.timestamp = timestamp;
            this.message = message;
            this.read = read;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        @NotNull
        public final String getMessage() {
            return this.message;
        }

        public final boolean isRead() {
            return this.read;
        }
    }

    final class TimedLabel implements UiEvent4 {
        public final long createdAt;

        @NotNull
        public final String title;
        public final boolean pinned;

        public TimedLabel(String title, long createdAt, boolean pinned) {
            this.createdAt = createdAt;
            this.title = title;
            this.pinned = pinned;
        }

        public final long getCreatedAt() {
            return this.createdAt;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        public final boolean isPinned() {
            return this.pinned;
        }
    }

    final class Refresh implements UiEvent4 {

        @NotNull
        public static final Refresh INSTANCE = new Refresh();
    }

    /**
     * Both parameters are strings, so a call site can swap name and value without a compile error.
     */
    final class Rename implements UiEvent4 {

        @NotNull
        public final String name;

        @NotNull
        public final String value;

        public Rename(@NotNull String name, @NotNull String value) {
            this.name = name;
            this.value = value;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    final class Retry implements UiEvent4 {

        @NotNull
        public static final Retry INSTANCE = new Retry();
    }

    final class TimedNote implements UiEvent4 {
        public final long sentAt;

        @NotNull
        public final String body;
        public final boolean urgent;

        public TimedNote(String body, long sentAt, boolean urgent) {
            this.sentAt = sentAt;
            this.body = body;
            this.urgent = urgent;
        }

        public final long getSentAt() {
            return this.sentAt;
        }

        @NotNull
        public final String getBody() {
            return this.body;
        }

        public final boolean isUrgent() {
            return this.urgent;
        }
    }

    final class FlaggedText implements UiEvent4 {
        public final boolean flagged;

        public final String text;

        public FlaggedText(String text, boolean flagged) {
            this.text = text;
            this.flagged = flagged;
        }

        public final String getText() {
            return this.text;
        }

        public final boolean isFlagged() {
            return this.flagged;
        }
    }

    final class SelectedText implements UiEvent4 {
        public final boolean selected;

        public final String text;

        public SelectedText(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }

        public final String getText() {
            return this.text;
        }

        public final boolean isSelected() {
            return this.selected;
        }
    }

    final class PositionUpdate implements UiEvent4 {
        public final PositionAttributes.PositionReason reason;

        @NotNull
        public final com.dorledor.data.trading.model.position.PositionResponse position;

        @NotNull
        public final PositionAttributes.PositionSource cause;

        @NotNull
        public final PositionAttributes.PositionStatus update;

        /**
         * Parameter order is update, position, cause, reason, unlike the field order, which starts
         * with reason.
         */
        public PositionUpdate(@NotNull PositionAttributes.PositionStatus update, @NotNull com.dorledor.data.trading.model.position.PositionResponse position, @NotNull PositionAttributes.PositionSource cause, PositionAttributes.PositionReason reason) {
            this.update = update;
            this.position = position;
            this.cause = cause;
            this.reason = reason;
        }

        public final PositionAttributes.PositionReason getReason() {
            return this.reason;
        }

        @NotNull
        public final com.dorledor.data.trading.model.position.PositionResponse getPosition() {
            return this.position;
        }

        @NotNull
        public final PositionAttributes.PositionStatus getUpdate() {
            return this.update;
        }
    }

    final class Cancel implements UiEvent4 {

        @NotNull
        public static final Cancel INSTANCE = new Cancel();
    }

    /**
     * Unlike the other data-free events Empty has no shared instance, so each new Empty() is a
     * distinct object and two of them are never equal.
     */
    final class Empty implements UiEvent4 {}

    final class Back implements UiEvent4 {

        @NotNull
        public static final Back INSTANCE = new Back();
    }

    /** A take profit level closer than the unit shows well (the analytics' TP low warning). */
    final class OnShowReviewView implements UiEvent4 {

        /**
         * The only payload is the request, exposed without a getter.
         */
        @NotNull
        public final TpSlValueType request;

        public OnShowReviewView(@NotNull TpSlValueType request) {
            this.request = request;
        }
    }

    final class Done implements UiEvent4 {

        @NotNull
        public static final Done INSTANCE = new Done();
    }
}
