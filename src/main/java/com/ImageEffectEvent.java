/*
 * Messages that extend TradeAction, each an immutable final class nested here. With no permits
 * clause, the sealed interface admits only implementations declared in this file. Payload-free
 * events expose one static instance, while the others store their constructor arguments as given
 * in public final fields.
 */
package com;

import android.graphics.Bitmap;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.ImmutableList;

import org.jetbrains.annotations.NotNull;

public sealed interface ImageEffectEvent extends TradeAction {

    final class ConfigUpdated implements ImageEffectEvent {
        public final boolean enabled;
        public final boolean visible;
        public final TradingViewOrder trades;

        static {
            // Reading this static field forces TradingViewOrder to be initialised whenever
            // ConfigUpdated is first initialised.
            TradingViewOrder.Companion companion = TradingViewOrder.Companion;
        }

        /**
         * Arguments come as order, enabled, visible, which differs from the field declaration
         * order, so callers must follow this parameter order.
         */
        public ConfigUpdated(TradingViewOrder tradingViewOrder, boolean enabled, boolean visible) {
            this.trades = tradingViewOrder;
            this.enabled = enabled;
            this.visible = visible;
        }
    }

    final class ActiveChanged implements ImageEffectEvent {
        public final boolean active;

        public ActiveChanged(boolean active) {
            this.active = active;
        }
    }

    final class ImageCaptured implements ImageEffectEvent {
        @NotNull
        public final String title;
        @NotNull
        public final Bitmap image;
        /**
         * Callback carried with the bitmap; nothing in this class runs it, so the receiver of the
         * event decides when it is called.
         */
        @NotNull
        public final Function0<Unit> onConsumed;

        public ImageCaptured(@NotNull String title, @NotNull Bitmap bitmap, @NotNull Function0<Unit> onConsumed) {
            this.title = title;
            this.image = bitmap;
            this.onConsumed = onConsumed;
        }
    }

    final class TimestampedValue implements ImageEffectEvent {
        public final long timeMillis;
        public final Double value;
        @NotNull
        public final String name;

        public TimestampedValue(long timeMillis, Double value, @NotNull String name) {
            this.timeMillis = timeMillis;
            this.value = value;
            this.name = name;
        }
    }

    final class FailedEvent implements ImageEffectEvent {
        @NotNull
        public final ChartStyle op;

        public FailedEvent(@NotNull ChartStyle textOp) {
            this.op = textOp;
        }
    }

    final class DismissedEvent implements ImageEffectEvent {
        @NotNull
        public static final DismissedEvent instance = new DismissedEvent();
    }

    final class VisibilityChanged implements ImageEffectEvent {
        public final boolean visible;

        public VisibilityChanged(boolean visible) {
            this.visible = visible;
        }
    }

    final class IdleEvent implements ImageEffectEvent {
        @NotNull
        public static final IdleEvent instance = new IdleEvent();
    }

    final class ItemsLoaded implements ImageEffectEvent {
        /**
         * A raw ArrayList stored by reference, so later changes made through the sender's list
         * show through this event.
         */
        @NotNull
        public final ArrayList items;

        public ItemsLoaded(@NotNull ArrayList items) {
            this.items = items;
        }
    }

    final class ItemSelected implements ImageEffectEvent {
        /**
         * item holds an ImmutableList rather than a single element, and previousItem holds a
         * ChartConfig.ChartModel.
         */
        @NotNull
        public final ImmutableList item;
        @NotNull
        public final ChartConfig.ChartModel previousItem;

        public ItemSelected(@NotNull ImmutableList listView, @NotNull ChartConfig.ChartModel chartModel) {
            this.item = listView;
            this.previousItem = chartModel;
        }
    }

    final class ClearedEvent implements ImageEffectEvent {
        @NotNull
        public static final ClearedEvent instance = new ClearedEvent();
    }

    final class EnabledChanged implements ImageEffectEvent {
        public final boolean enabled;

        public EnabledChanged(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
