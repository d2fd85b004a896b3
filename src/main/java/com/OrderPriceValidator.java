/*
 * Handles OrderFilled commands by validating the fill and mapping the result to a Route. The
 * symbol text is parsed as a decimal, and an unparsable value yields NoChangeRoute straight away.
 * Otherwise the order type decides two bounds, and PositionValidator.validate gets the parsed
 * value, the fill's amount, price, ticket and digits, and the config. Its outcome then picks the
 * route: accepted gives a ValueRoute carrying the outcome's value, adjusted gives AdjustedRoute,
 * and rejected gives NoChangeRoute.
 */
package com;

import com.TradingEvent.OrderFilled;
import com.dorledor.data.trading.model.order.OrderType;

import java.math.BigDecimal;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class OrderPriceValidator extends CommandHandler<OrderFilled, TradingEvent, Route> {

    @NotNull
    public final ResourceProvider config;

    public OrderPriceValidator(@NotNull ResourceProvider config) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OrderFilled.class), false);
        this.config = config;
    }

    @Override
    public final Object handleCommand(final OrderFilled o, final Continuation continuation) {
        final OrderFilled orderFilled = (OrderFilled)o;
        final String symbol = orderFilled.symbol;
        final BigDecimal amountValue = orderFilled.amount;
        final OrderType orderType = orderFilled.orderType;
        // Validation runs only when the symbol text parses as a decimal; a null result falls
        // through to NoChangeRoute.
        final BigDecimal parsed = DecimalParser.parseOrNull(symbol);
        if (parsed != null) {
            final PositionValidator instance = PositionValidator.instance;
            final BigDecimal amount = orderFilled.amount;
            final BigDecimal price = orderFilled.price;
            final long ticket = orderFilled.ticket;
            final int digits = orderFilled.digits;
            // For BUY_STOP and SELL_LIMIT the lower bound is the fill's amount; for every other
            // type it is the fill price.
            final BigDecimal lowerBound = ArrayUtils2.contains(orderType, new OrderType[] { OrderType.BUY_STOP, OrderType.SELL_LIMIT }) ? amountValue : orderFilled.price;
            // For BUY_LIMIT and SELL_STOP the upper bound is the amount; otherwise it is
            // PositionValidator.defaultBound. For example, BUY_STOP gets (amount, defaultBound)
            // and SELL_STOP gets (price, amount).
            final BigDecimal upperBound = !ArrayUtils2.contains(orderType, new OrderType[] { OrderType.BUY_LIMIT, OrderType.SELL_STOP }) ? PositionValidator.defaultBound : amountValue;
            final CloseAtLossOutcome outcome = PositionValidator.validate(parsed, amount, price, ticket, digits, this.config, lowerBound, upperBound);
            if (outcome instanceof CloseAtLossOutcome.CloseAtLossAccepted) {
                return new Route.ValueRoute(((CloseAtLossOutcome.CloseAtLossAccepted)outcome).value);
            }
            if (outcome instanceof CloseAtLossOutcome.CloseAtLossAdjusted) {
                return Route.AdjustedRoute.instance;
            }
            // Besides accepted and adjusted, only Rejected is expected here, and it falls through
            // to NoChangeRoute. An outcome of any other kind throws NoWhenBranchMatchedException.
            if (!outcome.equals(CloseAtLossOutcome.CloseAtLossRejected.instance)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return Route.NoChangeRoute.instance;
    }
}
