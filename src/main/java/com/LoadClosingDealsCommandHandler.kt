/*
 * Loads one page of closed deals for the current account and turns it into the list message for
 * the tab bar. handleCommand fetches deals from the trading repository, looks up each deal's
 * instrument in a symbol map, and builds display items with createDealItem. It merges those items
 * with the groups the command already carries, then returns a loaded, error, toast or no-deals
 * message. With an explicit from/to range the deals form one untitled group; otherwise they are
 * grouped by close day. A full page yields a cursor that a later command passes back to fetch the
 * next page.
 */
package com

import android.text.format.DateUtils
import com.ClosingDealResponse as ClosingDeal
import com.MarketsRepo as SymbolsRepository
import com.TabBarEvent as MvuMessage
import com.TabBarUiState.ClosingDealItem
import com.TabBarUiState.ResultItem as ClosingDealsGroup
import com.TabBarUiState.Filter.Options.Option as PagingCursor
import com.TabBarEvent.LoadedData as DealsLoadedMessage
import com.TabBarEvent.Text as ErrorMessage
import com.TabBarEvent.NoDealsMessage
import com.TabBarEvent.Message2 as ToastMessage
import com.MarketsRepo.InstrumentFavorite as InstrumentItem
import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LoadClosingDealsCommandHandler(
    private val accountProvider: AppContainer,
    private val symbolsRepository: SymbolsRepository,
    private val dealsRepository: TradingRepository,
    private val resources: ResourceProvider,
) : CommandHandler<ItemContract.LoadClosingDealsCommand, ItemContract, MvuMessage>(
    commandClass = ItemContract.LoadClosingDealsCommand::class,
    false,
) {

    /**
     * Used for day group titles that are neither today nor yesterday; timeFormat below is used for
     * each item's closing date.
     */
    private val dateFormat: SimpleDateFormat = DateFormats.dotDateFull
    private val timeFormat: SimpleDateFormat = DateFormats.dotDateTime

    override suspend fun handleCommand(command: ItemContract.LoadClosingDealsCommand): MvuMessage {
        val accountInfo = accountProvider.currentAccount.provider()
        // The window start is defaulted only when the command carries no from; the moment 30 days
        // back is rounded down to that day's start via startOfDayMillis.
        val from = command.from ?: run {
            val fromTime = Calendar.getInstance()
            // 30 days back
            fromTime.timeInMillis = System.currentTimeMillis() - 2592000000L
            DateTime(
                fromTime.startOfDayMillis()
            )
        }
        // When paging, the cursor's closeTime replaces command.to so the request ends where the
        // previous page stopped, and its dealId is passed along with it; with no cursor, to comes
        // from the command and cursorDealId is null.
        val to = command.cursor?.closeTime ?: command.to
        val cursorDealId = command.cursor?.dealId
        when (
            val closingDealsResult = dealsRepository.modifyPosition(
                accountInfo.accountId,
                accountInfo.isDemo,
                from,
                to,
                cursorDealId,
            )
        ) {
            is FetchResult.FetchSuccess -> {
                // loading and refreshable pass straight through to the returned message; only
                // result is transformed.
                val (result, loading, refreshable) = closingDealsResult.value
                // Deals whose symbol is missing from this map are dropped in both branches below.
                val symbolMap = loadSymbolMap(accountInfo)
                // Checks the command's own from and to, not the defaulted from or the cursor's
                // closeTime, so a load without an explicit from always takes the grouped-by-day
                // branch.
                val resultHasDateRange = command.from != null && command.to != null
                val currencySymbol = CurrencySymbols.getCurrencySymbol(accountInfo.currency)
                val commandGroups = command.groups
                val closingDealGroups = if (resultHasDateRange) {
                    // Titles of earlier groups are discarded because this branch rebuilds a single
                    // untitled group.
                    val commandItems = commandGroups?.flatMapTo(arrayListOf(), ClosingDealsGroup::items)
                    val orderedDeals = result.mapNotNullTo(arrayListOf()) { closingDeal ->
                        val closingDealInstrument = symbolMap[closingDeal.symbol]
                        if (closingDealInstrument != null) {
                            createDealItem(
                                closingDeal = closingDeal,
                                currency = currencySymbol,
                                instrument = closingDealInstrument
                            )
                        } else {
                            null
                        }
                    }
                    // Combines this page's items with those already shown and keeps one item per
                    // dealId, so a deal returned again on a later page appears once.
                    val unloadedDeals = (orderedDeals concatNullable commandItems)
                        .distinctLoggingDuplicates(
                            tag = "LoadClosingDealsCommandHandler",
                            keySelector = ClosingDealItem::dealId,
                        )
                    EventListFactory.createGroupedItems(
                        ClosingDealsGroup(
                            title = "",
                            items = EventListFactory.createItems(unloadedDeals)
                        )
                    )
                } else {
                    // Earlier items keep their group title so they fall back into the same day
                    // group when regrouped below.
                    val commandOrderedDeals = commandGroups?.flatMapTo(arrayListOf()) {
                        it.items.map { deal ->
                            Pair(it.title, deal)
                        }
                    }
                    val unloadedDeals = result.mapNotNullTo(arrayListOf()) { closingDeal ->
                        val closingDealInstrument = symbolMap[closingDeal.symbol]
                        if (closingDealInstrument != null) {
                            // An unparsable close time becomes the epoch, which is neither today
                            // nor yesterday and so gets a formatted date title.
                            val groupTitle = DateFormats
                                .parseDate(closingDeal.closeTime.value)
                                ?: Date(0L)
                            val isToday = DateUtils.isToday(groupTitle.time)
                            // one day later is today when the deal was closed yesterday
                            val isYesterday = DateUtils.isToday(groupTitle.time + 86400000L)

                            // Today is checked first: a deal closed at 10:00 today gets the today
                            // title, one closed at 23:00 yesterday gets the yesterday title
                            // because adding a day lands it in today, and anything older is
                            // formatted with dateFormat.
                            val dateTitle = when {
                                isToday -> {
                                    resources.getString(
                                        R.string.app_positions_list_closed_filter_bottomsheet_today
                                    )
                                }

                                isYesterday -> {
                                    resources.getString(
                                        R.string.app_funds_transaction_history_date_yesterday
                                    )
                                }

                                else -> {
                                    dateFormat.format(groupTitle)
                                }
                            }
                            dateTitle to createDealItem(
                                closingDeal = closingDeal,
                                currency = currencySymbol,
                                instrument = closingDealInstrument
                            )
                        } else null
                    }
                    // Pairs are deduplicated by dealId and grouped by title in first-seen order,
                    // and the groups are then ordered by ClosingDealsGroupComparator, so the final
                    // order of titles does not follow arrival order.
                    EventListFactory.createItems(
                        (unloadedDeals concatNullable commandOrderedDeals)
                            .distinctLoggingDuplicates(
                                tag = "LoadClosingDealsCommandHandler",
                                keySelector = { it.second.dealId },
                            ).groupBy(
                                keySelector = Pair<String, ClosingDealItem>::first,
                            ).map { (title, pairs) ->
                                ClosingDealsGroup(
                                    title = title,
                                    items = EventListFactory.createItems(
                                        pairs.map(Pair<String, ClosingDealItem>::second)
                                    )
                                )
                            }.sortedWith(ClosingDealsGroupComparator())
                    )
                }
                // a full page means more deals may follow
                val nextCursor = if (result.size == 100) {
                    // The cursor comes from the last deal of the page: with 100 deals, the 100th
                    // deal's outDealId and closeTime become the next request's cursor, while 99 or
                    // fewer deals give null and end paging.
                    with(result.last()) {
                        PagingCursor(
                            dealId = outDealId,
                            closeTime = closeTime
                        )
                    }
                } else null
                return DealsLoadedMessage(
                    closingDealGroups,
                    loading,
                    nextCursor,
                    refreshable,
                )
            }

            is FetchResult.Failure -> {
                // A null or empty cause message falls back to the generic something-went-wrong
                // string.
                val message = closingDealsResult.cause.message.orEmpty().ifEmpty {
                    resources.getString(R.string.app_toast_general_something_went_wrong)
                }
                // showError takes precedence over the cursor check below.
                if (command.showError) {
                    return ErrorMessage(
                        message
                    )
                }
                // A failed first page is shown as a toast; a failed later page returns
                // NoDealsMessage and the message text is dropped.
                when (command.cursor) {
                    null -> {
                        return ToastMessage(
                            message
                        )
                    }

                    else -> {
                        return NoDealsMessage
                    }
                }
            }
        }
    }

    /**
     * Builds a symbol-to-instrument lookup; if loading fails the map is empty, so every deal of
     * the page is dropped. When two instruments share a symbol, associateBy keeps the last one.
     */
    private suspend fun loadSymbolMap(
        info: Account,
    ): Map<InstrumentSymbol, InstrumentResponse> {
        val instruments = symbolsRepository.loadInstrumentsAndFavorites(
            accountId = info.id,
            serverId = info.serverId,
            server = info.server,
        ).getOrNull()
            .orEmpty()
            .map(InstrumentItem::instrument)
        return instruments.associateBy { it.symbol }
    }

    /**
     * Maps a deal to its display item. A type other than buy or sell gets an empty action label.
     * profitAndSwap is the sum shown to the user and its sign sets profitSign: a profit of 10.50
     * and a swap of -12.00 give -1.50 and a sign of -1.
     */
    private fun createDealItem(
        closingDeal: ClosingDeal,
        currency: String,
        instrument: InstrumentResponse,
    ): ClosingDealItem {
        val closingDealAction = when (closingDeal.type) {
            ClosingDealType.CLOSING_DEAL_TYPE_BUY -> resources.getString(R.string.app_trading_position_type_buy)
            ClosingDealType.CLOSING_DEAL_TYPE_SELL -> resources.getString(R.string.app_trading_position_type_sell)
            else -> ""
        }
        val profitAndSwap = closingDeal.profit + closingDeal.swap
        val digits = instrument.digits.toInt()
        val profitSign = profitAndSwap.signum()
        // Falls back to the epoch when parsing fails, so closingDate then shows that instant
        // instead of the call failing.
        val closeTime = DateFormats
            .parseDate(closingDeal.closeTime.value)
            ?: Date(0L)
        return ClosingDealItem(
            dealId = closingDeal.outDealId,
            symbol = closingDeal.symbol.extractBaseSymbol(),
            profitAndSwap = NumberFormatter.formatDecimal(
                value = profitAndSwap,
                symbol = currency,
            ),
            closingDate = timeFormat.format(closeTime),
            rawCloseTime = closingDeal.closeTime,
            profitSign = profitSign,
            closingDealAction = closingDealAction,
            closingVolume = PriceFormatter.lotsViewQuantity(
                quantity = closingDeal.closeVolume,
            ),
            rawCloseVolume = closingDeal.closeVolume,
            digits = digits,
        )
    }
}
