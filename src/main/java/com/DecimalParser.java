package com;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Static helpers that the recovered code calls under this one name. Each member delegates to the
 * library or does the work its callers expect.
 */
public final class DecimalParser {
    /** The order type's name (Buy limit, Sell stop...), as the order editor titles an order. */
    public static int titleRes(@androidx.annotation.NonNull com.dorledor.data.trading.model.order.OrderType type) {
        return type.toStringRes();
    }

    /** A position's side's name (Buy, Sell), as the position toasts name it. */
    public static int directionResId(@androidx.annotation.NonNull com.dorledor.data.trading.model.position.TradeDirection type) {
        return InstrumentTradesKt.toStringRes(type);
    }

    private DecimalParser() {
    }

    /** The view bindings' child lookup: androidx.viewbinding.ViewBindings.findChildViewById. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Milliseconds as seconds (the trading spans' network interval). */
    /** The typed number, or null when the text is none (OrderPriceValidator). */
    public static java.math.BigDecimal parseOrNull(String text) {
        return NumberParser.INSTANCE.parseOrNull(text);
    }

    /** A number typed in the order form (the pending order's entry, volume and levels), or null when it is none. */
    public static java.math.BigDecimal parseDecimal(String text) {
        return text == null ? null : NumberParser.INSTANCE.parseOrNull(text);
    }

    /** The pending order's expiration as the trading API takes it. */
    public static DateTime parseDateTime(@androidx.annotation.NonNull ExpirationDateTime expiration) {
        return new DateTime(expiration.getTimeMillis());
    }

    public static float toFloat(long millis) {
        return millis / 1000f;
    }
}
