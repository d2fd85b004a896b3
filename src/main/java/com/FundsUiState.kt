package com

import android.text.format.DateUtils
import com.pellaza.pa.markets.R
import java.text.DateFormat
import java.util.Date

/**
 * State of the Funds tab: the account kind, the transaction list and its paging, the bonus and
 * verification flags. The fields are the ones the tab's reducer (StateReducer, which copies them
 * in this order) and screen (TransactionListContent, FundsComponents, SharedViewModel) read.
 */
data class FundsUiState(
    @JvmField val query: String = "",
    @JvmField val accountId: Long = 0L,
    @JvmField val spacing: FundsContentSpacing = FundsContentSpacing.Padded,
    @JvmField val content: Content = Content.Loading,
    // Set by FundsAction.Filter: BalanceCheckHandler's answer, whether an internal transfer is possible.
    @JvmField val isVisible: Boolean = false,
    @JvmField val flags: AccountFlags = AccountFlags(),
    // Set by a refresh (FundsAction.Reset) until the first page comes back.
    @JvmField val isRefreshing: Boolean = false,
    // Set by a refresh, cleared by ClearEvent once the screen has acted on it.
    @JvmField val isRefreshRequested: Boolean = false,
    // Set for demo accounts (FundsAction.Setup): a refresh (FundsAction.Reset) asks for no load.
    @JvmField val isLocked: Boolean = false,
    // BalanceSummaryHandler's totals (FundsAction.Data); the reducer's masked copies keep them.
    @JvmField val summary: Summary = Summary(),
    // ConfigurationHandler's funds of the account (FundsAction.FundsInfoLoaded); null until they come.
    @JvmField val info: Info? = null,
) {
    fun withInfo(info: Info): FundsUiState = copy(info = info)

    fun withSummary(summary: Summary): FundsUiState = copy(summary = summary)

    /** The account's funds as texts: balance, equity, this month's and year's profit (noData: none this month). */
    data class Info(
        @JvmField val balance: String,
        @JvmField val equity: String,
        @JvmField val currentMonthProfit: String,
        @JvmField val noData: Boolean,
        @JvmField val currentYearProfit: String,
        @JvmField val currentMonthProfitPercent: String,
        @JvmField val currentYearProfitPercent: String,
        @JvmField val leverage: String,
    )

    /** The screen reads the flags as its funds info. */
    val fundsInfo: AccountFlags get() = flags

    /** Regular accounts get the action buttons, demo ones the add-funds block. */
    enum class FundsContentSpacing { Padded, Demo }

    /** One row of the transaction history; status tells whether it still waits on a party. */
    data class Transaction(
        @JvmField val id: Long,
        @JvmField val title: String,
        @JvmField val timestamp: Long?,
        @JvmField val status: OrderStatus? = null,
        @JvmField val formattedDate: String = "",
    ) {
        companion object {
            /** The row's date: "Today" or "Yesterday" with the time, else the day; none without a time. */
            fun formatDate(resources: ResourceProvider, timestamp: Long?): String {
                if (timestamp == null) return ""
                val time = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(timestamp))
                return when {
                    DateUtils.isToday(timestamp) ->
                        resources.getString(R.string.app_positions_list_closed_filter_bottomsheet_today) + ", " + time
                    // one day later is today when the transaction was made yesterday
                    DateUtils.isToday(timestamp + 86400000L) ->
                        resources.getString(R.string.app_funds_transaction_history_date_yesterday) + ", " + time
                    else -> DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timestamp)) + ", " + time
                }
            }
        }
    }

    /** The pending deposit and withdrawal totals of the account (empty when there are none). */
    data class Summary(
        @JvmField val pendingDeposit: String = "",
        @JvmField val pendingWithdrawal: String = "",
    ) : FundsPayload

    /** Named by FundsAction.Notice / FundsAction.Update; nothing builds either yet. */
    interface Notice
    interface Update

    sealed interface Content {
        object Idle : Content
        object Loading : Content
        object Empty : Content
        object Hidden : Content
        object Error : Content

        /**
         * The pages loaded so far; status tells whether a next page is loading, failed or there is
         * none, hasMore whether the list may ask for one.
         */
        data class Loaded(
            @JvmField val items: List<Transaction>,
            @JvmField val status: Status,
            @JvmField val hasMore: Boolean,
            @JvmField val page: Int,
        ) : Content {
            enum class Status { No, Loading, Error }

            companion object {
                /** The reducer's copy: bit i of mask set keeps field i (items, status, hasMore, page). */
                @JvmStatic
                fun `copy$default`(l: Loaded, items: List<Transaction>?, status: Status?, hasMore: Boolean, mask: Int) = Loaded(
                    if (mask and 1 != 0) l.items else items!!,
                    if (mask and 2 != 0) l.status else status!!,
                    if (mask and 4 != 0) l.hasMore else hasMore,
                    l.page,
                )
            }
        }
    }

    companion object {
        /** The reducer's copy: bit i of mask set keeps field i, in the constructor's order. */
        @JvmStatic
        fun `copy$default`(
            s: FundsUiState, query: String?, accountId: Long?, spacing: FundsContentSpacing?, content: Content?,
            isVisible: Boolean, flags: AccountFlags?, isRefreshing: Boolean, isRefreshRequested: Boolean, isLocked: Boolean,
            mask: Int,
        ) = FundsUiState(
            if (mask and 1 != 0) s.query else query!!,
            if (mask and 2 != 0) s.accountId else accountId!!,
            if (mask and 4 != 0) s.spacing else spacing!!,
            if (mask and 8 != 0) s.content else content!!,
            if (mask and 16 != 0) s.isVisible else isVisible,
            if (mask and 32 != 0) s.flags else flags!!,
            if (mask and 64 != 0) s.isRefreshing else isRefreshing,
            if (mask and 128 != 0) s.isRefreshRequested else isRefreshRequested,
            if (mask and 256 != 0) s.isLocked else isLocked,
            s.summary,
            s.info,
        )
    }
}
