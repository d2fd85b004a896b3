/*
 * Route is a marker type: its constants and nested classes are the values handed around, told
 * apart by class or, for field-less ones, by identity. The singletons (the INSTANCE or instance
 * fields) and the top-level constants are shared objects, while the classes with fields carry data
 * set once in the constructor. No class here overrides equals, so two separately built routes with
 * equal fields are not equal.
 */
package com;

import com.dorledor.data.trading.model.order.PendingOrderResponse;

import org.jetbrains.annotations.NotNull;

public interface Route {
    /** The order left the pending list (canceled, expired or filled): the editor closes. */
    Route NoOrder = new EmptyRoute();
    /** The stream confirmed the order's removal: the same end as NoOrder. */
    Route Local = NoOrder;
    /** The removal request was taken; the editor waits for the stream to confirm it. */
    Route ObjectRouteB = DoneRoute.INSTANCE;
    /** The order or its instrument could not be found: the editor shows its error. */
    Route ObjectRouteK = new EmptyRoute();
    /** A stop loss that could not be checked (ValidateCloseAtLossCommandHandler): no error under the field. */
    Route Empty = new EmptyRoute();

    /** Opens the pending-order editor on one order (its view model's first event). */
    final class Init implements Route {
        @NotNull
        public final String symbol;
        public final long orderId;
        public final boolean isBottomSheet;

        public Init(@NotNull String symbol, long orderId, boolean isBottomSheet) {
            this.symbol = symbol;
            this.orderId = orderId;
            this.isBottomSheet = isBottomSheet;
        }
    }

    final class NamedRoute implements Route {
        @NotNull
        public final String name;

        public NamedRoute(@NotNull String name) {
            this.name = name;
        }
    }

    /**
     * Holds one non-null string, readable through the public field or through getValue.
     */
    final class ValueRoute implements Route {
        @NotNull
        public final String value;

        public ValueRoute(@NotNull String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return value;
        }
    }

    /**
     * Pairs a MarketStatus with a boolean; both can be read through the field or the getter.
     */
    final class TypedRoute implements Route {
        @NotNull
        public final MarketStatus type;
        public final boolean flag;

        public TypedRoute(@NotNull MarketStatus type, boolean flag) {
            this.type = type;
            this.flag = flag;
        }

        public final boolean isFlag() {
            return flag;
        }

        @NotNull
        public final MarketStatus getType() {
            return type;
        }
    }

    /**
     * Has the same fields as ScheduledRoute, so only the class tells a receiver which one it got.
     */
    final class TimedRoute implements Route {
        public final long time;
        @NotNull
        public final String text;
        public final boolean flag;

        /**
         * Takes text before time, the reverse of the field order: new TimedRoute("x", 5L, true)
         * sets time to 5 and text to "x".
         */
        public TimedRoute(String text, long time, boolean flag) {
            this.time = time;
            this.text = text;
            this.flag = flag;
        }

        public final long getTime() {
            return time;
        }

        @NotNull
        public final String getText() {
            return text;
        }

        public final boolean isFlag() {
            return flag;
        }
    }

    final class RouteWithFlag implements Route {
        public final String name;
        public final boolean flag;

        public RouteWithFlag(String name, boolean flag) {
            this.name = name;
            this.flag = flag;
        }

        public final String getName() {
            return name;
        }

        public final boolean getFlag() {
            return flag;
        }
    }

    /**
     * Field-less singleton; match it with == against INSTANCE, because each new BackRoute() would
     * be a different object.
     */
    final class BackRoute implements Route {
        @NotNull
        public static final BackRoute INSTANCE = new BackRoute();
    }

    final class CloseRoute implements Route {
        @NotNull
        public static final CloseRoute INSTANCE = new CloseRoute();
    }

    final class ConfirmRoute implements Route {
        @NotNull
        public static final ConfirmRoute INSTANCE = new ConfirmRoute();
    }

    final class RouteWithToggle implements Route {
        public final String name;
        public final boolean flag;

        public RouteWithToggle(String name, boolean flag) {
            this.name = name;
            this.flag = flag;
        }

        public final String getName() {
            return name;
        }

        public final boolean getFlag() {
            return flag;
        }
    }

    final class CancelRoute implements Route {
        @NotNull
        public static final CancelRoute INSTANCE = new CancelRoute();
    }

    final class RetryRoute implements Route {
        @NotNull
        public static final RetryRoute INSTANCE = new RetryRoute();
    }

    /**
     * Bundles three non-null parts: the PendingOrderUi, the PendingOrderResponse and the
     * EditableData, all fixed at construction.
     */
    final class CompositeRoute implements Route {
        @NotNull
        public final TradingOrderEditState.PendingOrderUi start;
        @NotNull
        public final PendingOrderResponse order;
        @NotNull
        public final TradingOrderEditState.EditableData end;

        public CompositeRoute(@NotNull TradingOrderEditState.PendingOrderUi start, @NotNull PendingOrderResponse order, @NotNull TradingOrderEditState.EditableData end) {
            this.start = start;
            this.order = order;
            this.end = end;
        }
    }

    /**
     * Same fields and the same text-time-flag constructor order as TimedRoute.
     */
    final class ScheduledRoute implements Route {
        public final long time;
        @NotNull
        public final String text;
        public final boolean flag;

        public ScheduledRoute(String text, long time, boolean flag) {
            this.time = time;
            this.text = text;
            this.flag = flag;
        }

        public final long getTime() {
            return time;
        }

        @NotNull
        public final String getText() {
            return text;
        }

        public final boolean isFlag() {
            return flag;
        }
    }

    /** The entry price typed passed OrderPriceValidator's checks. */
    final class AdjustedRoute implements Route {
        /**
         * This field is named instance in lowercase, unlike the INSTANCE fields of the other
         * singletons.
         */
        @NotNull
        public static final AdjustedRoute instance = new AdjustedRoute();
    }

    /** The entry price typed could not be checked (not a number). */
    final class NoChangeRoute implements Route {
        @NotNull
        public static final NoChangeRoute instance = new NoChangeRoute();
    }

    /**
     * INSTANCE is the same object as the ObjectRouteB constant, so the two compare equal with ==.
     */
    final class DoneRoute implements Route {
        @NotNull
        public static final DoneRoute INSTANCE = new DoneRoute();
    }

    /**
     * Carries seven values set once. id, account and editable have no getter and are read through
     * the public fields.
     */
    final class ScreenRoute implements Route {
        @NotNull
        public final InstrumentResponse account;
        public final long id;
        @NotNull
        public final MarketStatus type;
        public final boolean enabled;
        @NotNull
        public final TpSlInputs source;
        public final boolean editable;
        public final boolean confirmed;

        public ScreenRoute(@NotNull InstrumentResponse account, long id, @NotNull MarketStatus type, boolean enabled, @NotNull TpSlInputs source, boolean editable, boolean confirmed) {
            this.account = account;
            this.id = id;
            this.type = type;
            this.enabled = enabled;
            this.source = source;
            this.editable = editable;
            this.confirmed = confirmed;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        @NotNull
        public final TpSlInputs getSource() {
            return source;
        }

        @NotNull
        public final MarketStatus getType() {
            return type;
        }

        public final boolean isConfirmed() {
            return confirmed;
        }
    }

    /**
     * It has no fields and no equals override, so NoOrder, ObjectRouteK and Empty, each a separate
     * EmptyRoute, differ under both == and equals. Local, by contrast, is the NoOrder object
     * itself.
     */
    final class EmptyRoute implements Route {
    }
}
