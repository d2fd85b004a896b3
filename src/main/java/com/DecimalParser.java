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

    public static float toFloat(long millis) {
        return millis / 1000f;
    }
}
