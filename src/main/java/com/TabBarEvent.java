/*
 * Defines the events a tab bar screen exchanges, as one marker interface with final nested classes
 * and no behavior of its own. Events that carry nothing are single shared objects, either a static
 * instance field or an interface constant. The others hold public final fields set once in the
 * constructor, some also exposed through getters. None of the classes declares equals or hashCode,
 * so events compare by identity. The lists and maps they carry are the caller's own objects,
 * stored by reference and not copied.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.collections.immutable.ImmutableList;

import org.jetbrains.annotations.NotNull;

/**
 * Declares no methods, so receivers tell events apart by their runtime class alone.
 */
public interface TabBarEvent {

    final class Close implements TabBarEvent {
        /**
         * Stateless event used through this shared instance; a separately built new Close() is a
         * different object and fails an identity check against it.
         */
        @NotNull
        public static final Close instance = new Close();
    }
    final class Progress implements TabBarEvent {
        public final long durationMillis;
        public final boolean active;
        public final boolean paused;

        /**
         * The constructor takes active before durationMillis, unlike the field order, so check
         * argument positions when calling it; paused has no getter and is read from the field.
         */
        public Progress(boolean active, long durationMillis, boolean paused) {
            this.durationMillis = durationMillis;
            this.active = active;
            this.paused = paused;
        }

        public final boolean isActive() {
            return active;
        }

    }
    final class Open implements TabBarEvent {
        /**
         * Same single shared-instance pattern as Close.
         */
        @NotNull
        public static final Open instance = new Open();
    }
    final class IndexedLabel implements TabBarEvent {
        @NotNull
        public final String label;
        /**
         * index is stored without a range check, so any int, including a negative one, is
         * accepted.
         */
        public final int index;
        public final boolean selected;

        public IndexedLabel(@NotNull String label, int index, boolean selected) {
            this.label = label;
            this.index = index;
            this.selected = selected;
        }

        @NotNull
        public final String getLabel() {
            return label;
        }

        public final int getIndex() {
            return index;
        }

        public final boolean isSelected() {
            return selected;
        }

    }
    final class PriceMap implements TabBarEvent {
        /**
         * The field has the raw type LinkedHashMap, and getPrices hands it out as a typed Map
         * without a check, so callers must fill it with InstrumentSymbol keys and MarketStatus
         * values; being a LinkedHashMap, it iterates in insertion order.
         */
        @NotNull
        public final LinkedHashMap prices;

        public PriceMap(@NotNull LinkedHashMap prices) {
            this.prices = prices;
        }

        @NotNull
        public final Map<InstrumentSymbol, MarketStatus> getPrices() {
            return prices;
        }

    }
    final class Entries implements TabBarEvent {
        /**
         * Stores the caller's list reference, so later changes to that list show through this
         * event; there is no getter.
         */
        @NotNull
        public final List<DealContract.PositionData> entries;

        public Entries(@NotNull List<DealContract.PositionData> entries) {
            this.entries = entries;
        }

    }
    final class PriceQuotes implements TabBarEvent {
        @NotNull
        public final List<TabBarUiState.Row> rows;
        @NotNull
        public final String currency;
        @NotNull
        public final Map<InstrumentSymbol, MarketStatus> prices;

        /**
         * Parameters arrive as prices, currency, rows, the reverse of the field order, and the raw
         * Map and List are assigned to typed fields without a check.
         */
        public PriceQuotes(@NotNull Map prices, @NotNull String currency, @NotNull List rows) {
            this.rows = rows;
            this.currency = currency;
            this.prices = prices;
        }

        @NotNull
        public final Map<InstrumentSymbol, MarketStatus> getPrices() {
            return prices;
        }

    }
    final class Summary implements TabBarEvent {
        @NotNull
        public final List<TabBarUiState.PositionItem> items;
        @NotNull
        public final TabBarUiState.PositionFilter summary;

        public Summary(@NotNull List<TabBarUiState.PositionItem> items, @NotNull TabBarUiState.PositionFilter summary) {
            this.items = items;
            this.summary = summary;
        }

        @NotNull
        public final TabBarUiState.PositionFilter getSummary() {
            return summary;
        }

        @NotNull
        public final List<TabBarUiState.PositionItem> getItems() {
            return items;
        }

    }
    final class Sectioned implements TabBarEvent {
        @NotNull
        public final List<TabBarUiState.Row> sections;
        @NotNull
        public final TabBarUiState.RowsConfig config;

        /**
         * Pairs the row list with its RowsConfig; only config has a getter, so sections is read
         * from the field.
         */
        public Sectioned(@NotNull List<TabBarUiState.Row> sections, @NotNull TabBarUiState.RowsConfig config) {
            this.sections = sections;
            this.config = config;
        }

        @NotNull
        public final TabBarUiState.RowsConfig getConfig() {
            return config;
        }

    }
    final class Labeled implements TabBarEvent {
        @NotNull
        public final String label;
        public final boolean selected;

        /**
         * Like IndexedLabel but without an index; selected has no getter.
         */
        public Labeled(@NotNull String label, boolean selected) {
            this.label = label;
            this.selected = selected;
        }
        @NotNull
        public final String getLabel() {
            return label;
        }

    }
    /**
     * Clear, Resume, Pause, Refresh, Start and Stop all follow the same shared-instance pattern as
     * Close.
     */
    final class Clear implements TabBarEvent {
        @NotNull
        public static final Clear instance = new Clear();
    }
    final class Resume implements TabBarEvent {
        @NotNull
        public static final Resume instance = new Resume();
    }
    /**
     * The closed deals' profit (LoadPnlCommandHandler): its text in the account's currency, its sign and whether
     * the server had it in sync.
     */
    final class Config implements TabBarEvent {
        @NotNull
        public final String text;
        /**
         * sign is stored as given, with no check on its range.
         */
        public final int sign;
        public final boolean synced;

        public Config(@NotNull String text, int sign, boolean synced) {
            this.text = text;
            this.sign = sign;
            this.synced = synced;
        }
    }

    /** The closed deals' profit did not load. */
    final class PnlFailed implements TabBarEvent {
    }

    /**
     * Interface fields are implicitly public static final, so this is one shared PnlFailed object;
     * a new PnlFailed() built elsewhere would be a distinct object.
     */
    @NotNull
    TabBarEvent PnlLoadFailed = new PnlFailed();

    /** A later page of closed deals did not load (LoadClosingDealsCommandHandler's NoDealsMessage). */
    final class NoDeals implements TabBarEvent {
    }

    /**
     * NoDealsMessage, OrderClosed, OpenOrders and DismissCancelOrder follow the same
     * shared-constant pattern as PnlLoadFailed.
     */
    @NotNull
    TabBarEvent NoDealsMessage = new NoDeals();

    /** A pending order was deleted (CloseOrderCommandHandler). */
    final class OrderDeleted implements TabBarEvent {
    }

    @NotNull
    TabBarEvent OrderClosed = new OrderDeleted();

    /** A pending order's deletion failed: the message to show (CloseOrderCommandHandler). */
    final class OrderCloseFailed implements TabBarEvent {
        public final String message;

        public OrderCloseFailed(String message) {
            this.message = message;
        }
    }

    /** The pending orders' empty page tapped (PositionComposablesKt). */
    final class OrdersPageTapped implements TabBarEvent {
    }

    @NotNull
    TabBarEvent OpenOrders = new OrdersPageTapped();

    /** The cancel-order sheet dismissed (PositionComposablesKt). */
    final class CancelOrderDismissed implements TabBarEvent {
    }

    @NotNull
    TabBarEvent DismissCancelOrder = new CancelOrderDismissed();

    /** The cancel-order sheet's button tapped for [order] (null while the sheet closes). */
    final class ConfirmCancelOrder implements TabBarEvent {
        public final DealContract.PositionData order;

        public ConfirmCancelOrder(DealContract.PositionData order) {
            this.order = order;
        }
    }

    final class Pause implements TabBarEvent {
        @NotNull
        public static final Pause instance = new Pause();
    }

    final class Message2 implements TabBarEvent {
        @NotNull
        public final String message;

        public Message2(@NotNull String message) {
            this.message = message;
        }
        @NotNull
        public final String getMessage() {
            return message;
        }

    }
    final class Response implements TabBarEvent {
        public final PeriodFilter response;

        public Response(PeriodFilter response) {
            this.response = response;
        }

    }
    final class LoadedData implements TabBarEvent {
        @NotNull
        public final ImmutableList<TabBarUiState.ResultItem> results;
        public final boolean loading;
        public final TabBarUiState.Filter.Options.Option filter;
        public final boolean refreshable;

        /**
         * The ImmutableList parameter is stored as the results field that getResults exposes.
         */
        public LoadedData(@NotNull ImmutableList results, boolean loading, TabBarUiState.Filter.Options.Option filter, boolean refreshable) {
            this.results = results;
            this.loading = loading;
            this.filter = filter;
            this.refreshable = refreshable;
        }
        @NotNull
        public final ImmutableList<TabBarUiState.ResultItem> getResults() {
            return results;
        }

        public final boolean isRefreshable() {
            return refreshable;
        }

        public final boolean isLoading() {
            return loading;
        }

    }

    final class Text implements TabBarEvent {
        @NotNull
        public final String text;

        public Text(@NotNull String text) {
            this.text = text;
        }
        @NotNull
        public final String getText() {
            return text;
        }

    }
    final class Checked implements TabBarEvent {
        public final boolean checked;

        public Checked(boolean checked) {
            this.checked = checked;
        }

        public final boolean isChecked() {
            return checked;
        }

    }


    final class AccountRef implements TabBarEvent {
        public final long accountId;

        public AccountRef(long accountId) {
            this.accountId = accountId;
        }

        public final long getAccountId() {
            return accountId;
        }

    }
    final class Named implements TabBarEvent {
        /**
         * name may be null; timestamp is a plain long whose unit nothing here fixes.
         */
        public final String name;
        public final long timestamp;

        public Named(String name, long timestamp) {
            this.name = name;
            this.timestamp = timestamp;
        }
        public final String getName() {
            return name;
        }

        public final long getTimestamp() {
            return timestamp;
        }

    }
    final class Timestamp implements TabBarEvent {
        /**
         * Carries only a long, without the name that Named adds.
         */
        public final long timestamp;

        public Timestamp(long timestamp) {
            this.timestamp = timestamp;
        }

    }

    final class Refresh implements TabBarEvent {
        @NotNull
        public static final Refresh instance = new Refresh();
    }

    final class Query implements TabBarEvent {
        public final String query;

        public Query(String query) {
            this.query = query;
        }

        public final String getQuery() {
            return query;
        }

    }

    final class IdList implements TabBarEvent {
        /**
         * values holds boxed Long objects from the caller's list, so null elements are not ruled
         * out here.
         */
        @NotNull
        public final List<Long> values;

        public IdList(@NotNull List<Long> values) {
            this.values = values;
        }
        @NotNull
        public final List<Long> getValues() {
            return values;
        }

    }
    final class Selection2 implements TabBarEvent {
        public final String key;
        @NotNull
        public final List<Long> values;

        public Selection2(String key, @NotNull List<Long> values) {
            this.key = key;
            this.values = values;
        }

        public final String getKey() {
            return key;
        }
        @NotNull
        public final List<Long> getValues() {
            return values;
        }

    }

    final class Start implements TabBarEvent {
        @NotNull
        public static final Start instance = new Start();
    }

    final class Stop implements TabBarEvent {
        @NotNull
        public static final Stop instance = new Stop();
    }

    final class Flag implements TabBarEvent {
        public final boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }

    }

}
