/*
 * Turns the primary account's position stream into toast texts, and records analytics events along
 * the way. handleEvents keeps only active accounts and restarts whenever the (id, accountId) pair
 * changes. For MT5 accounts it passes every PositionStreamResponse through buildPositionToast and
 * drops the null results. buildPositionToast reads and changes state shared with
 * TradingRepository: pendingCloseResults and actualClosedInstruments collect a multi-position
 * close until no entry is Pending, positionRequestActionMap supplies the user action behind a
 * request, and closedFullPositionIds marks modifications that are partial closes. A response whose
 * uuid is in neither map is handled as a single response with no known action.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse.PositionState
import com.dorledor.data.trading.model.position.TradeDirection
import com.PositionEventTexts as DecimalFormatter
import com.formatQuantity as formatVolume
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

/**
 * Only handleEvents is public; the other members are private steps of the pipeline it builds.
 */
class PositionEventsHandler(private val tradingActions: TradingStreamHandler, private val streamSource: AppContainer, private val resources: ResourceProvider, private val positionsStore: TradingRepository, private val analytics: AnalyticsTracker, private val eventBus: BloomreachTracker2) :
    EventsHandler {
    /**
     * Emits one string per response that yields a toast. Because of transformLatest, a new
     * distinct account cancels collection of the previous account's position stream before the new
     * one starts.
     */
    override fun handleEvents(): Flow<String> {
        val activeInstrument = streamSource.primaryAccountFlow.activePositionsFlow()
        // Accounts are keyed by the (id, accountId) pair and compared with
        // DecimalFormatter.EQUALITY; only a key judged different restarts the inner subscription
        // below.
        return DecimalFormatter.distinctUntilChanged(activeInstrument, { Pair(it.id, it.accountId) }, DecimalFormatter.EQUALITY).transformLatest {
            emitAll(
                if (it.platform?.info()?.type == Account.PlatformType.MT5) {
                    tradingActions.observePositionsMerged(it.id, it.accountId, it.isDemo).positionMessageFlow(it)
                } else emptyFlow()
            )
        }
    }

    /**
     * Hand-written filter that forwards only accounts whose status is ACTIVE, so inactive accounts
     * never reach distinctUntilChanged or cancel a running subscription.
     */
    private fun Flow<Account>.activePositionsFlow() = object : Flow<Account> {
        override suspend fun collect(collector: FlowCollector<Account>) {
            this@activePositionsFlow.collect(object : FlowCollector<Account> {
                override suspend fun emit(value: Account) {
                    if (value.status == Account.LifecycleStatus.ACTIVE) {
                        collector.emit(value)
                    }
                }
            })
        }
    }

    /**
     * Hand-written mapNotNull: each response goes through buildPositionToast and only non-null
     * texts reach the collector, so an empty string is still emitted.
     */
    private fun Flow<PositionStreamResponse>.positionMessageFlow(instrument: Account): Flow<String> =
        object : Flow<String> {
            override suspend fun collect(collector: FlowCollector<String>) {
                this@positionMessageFlow.collect(object : FlowCollector<PositionStreamResponse> {
                    override suspend fun emit(value: PositionStreamResponse) {
                        buildPositionToast(value, instrument)?.let { toast -> collector.emit(toast) }
                    }
                })
            }
        }

    /**
     * Returns the toast text for one response, or null when no toast should be shown. Close-all
     * group handling runs first, and only a response outside any group reaches the per-action
     * logic below. The account x is used only to look up profit after a partial close.
     */
    private suspend fun buildPositionToast(response: PositionStreamResponse, x: Account): String? {
        val (position, positionState, resultCode, uuid) = response
        // Responses without a position or a state produce nothing and leave the group and action
        // maps untouched.
        val positionId: Long = position?.id ?: return null
        val symbol: String = position.symbol.value
        val volume: BigDecimal = position.volume
        val type: TradeDirection = position.type
        if (positionState == null) return null
        // Group logic for "close all positions": null means the response is not part of a group,
        // an empty string means the group is still waiting for other results
        val grouped: String? = run group@{
            // A result code for which isRefuseCode returns true counts as a success carrying
            // profit plus swap; any other code is kept as an error with that code.
            val result = if (!isRefuseCode(resultCode)) CloseResult.Error(resultCode) else CloseResult.Success(position.profit.add(position.swap))
            val prevResult = positionsStore.pendingCloseResults[uuid]
            // Only a Pending slot is filled. A uuid that already holds a result keeps its first
            // one, and a uuid absent from the map is not part of a group.
            if (prevResult == CloseResult.Pending) {
                positionsStore.pendingCloseResults.put(uuid, result)
            } else if (prevResult == null) {
                return@group null
            }
            // The map is checked after the put, so the summary is built only once, by the response
            // that fills the last Pending slot.
            if (positionsStore.pendingCloseResults.isEmpty()) return@group ""
            if (positionsStore.pendingCloseResults.containsValue(CloseResult.Pending)) return@group ""
            val closedInstruments = positionsStore.actualClosedInstruments
            val closeSuccesses = positionsStore.pendingCloseResults.values.filterIsInstance<CloseResult.Success>()
            val closeErrors = positionsStore.pendingCloseResults.values.filterIsInstance<CloseResult.Error>()
            val closedInstrumentNames = closedInstruments.toList()
            // The names are copied before both shared collections are cleared, so the next
            // close-all starts empty and later responses for these uuids are no longer grouped.
            positionsStore.pendingCloseResults.clear()
            closedInstruments.clear()
            // Only successful amounts are summed, so a group with no successes formats a zero
            // total.
            var totalAmount = BigDecimal.valueOf(0)
            closeSuccesses.forEach { closeResult ->
                totalAmount = totalAmount.add(closeResult.amount)
            }
            val closedToBalance = DecimalFormatter.format(totalAmount)
            // All error codes of the group go into one comma-separated analytics field.
            if (closeErrors.isNotEmpty()) {
                analytics.track(
                    "closeAllError_viewed",
                    buildMap {
                        put("context", "positions")
                        put("object", "closeAllError")
                        put("action", "viewed")
                        put("screen_name", "close all positions")
                        put("refuseCodes", closeErrors.joinToString { it.code.toString() })
                    },
                )
            }
            // Branches are tried in order. With no errors, the text depends on how many instrument
            // names were collected: none, one, two, or a count for three or more. With errors, it
            // depends on whether any close succeeded and whether every error code is 10018.
            // Example: Success(5.00), Success(-2.50) and Error(10018) give a total of 2.50 and
            // reach the market-closed "x of x" text with "2" and "3".
            if (closeErrors.isEmpty() && closedInstrumentNames.isEmpty()) {
                resources.getString(R.string.app_toast_all_positions_closed, closedToBalance)
            } else if (closeErrors.isEmpty() && closedInstrumentNames.size == 1) {
                resources.getString(R.string.app_toast_positions_closed_1_instrument, closedInstrumentNames.firstOrNull() ?: "", closedToBalance)
            } else if (closeErrors.isEmpty() && closedInstrumentNames.size == 2) {
                resources.getString(
                    R.string.app_toast_positions_closed_2_instruments,
                    closedInstrumentNames.firstOrNull() ?: "",
                    closedInstrumentNames.getOrNull(1) ?: "",
                    closedToBalance
                )
            } else if (closeErrors.isEmpty()) {
                resources.getString(R.string.app_toast_positions_closed_3_plus_instruments, closedInstrumentNames.size.toString(), closedToBalance)
            } else if (closeSuccesses.isEmpty() && closeErrors.all { it.code == 10018L }) {
                resources.getString(R.string.app_toast_couldnt_close_positions_all_markets_closed)
            } else if (closeSuccesses.isEmpty()) {
                resources.getString(R.string.app_toast_error_closing_all_positions)
            } else if (closeErrors.all { it.code == 10018L }) {
                resources.getString(R.string.app_toast_closed_x_of_x_positions_market_closed, closeSuccesses.size.toString(), (closeErrors.size + closeSuccesses.size).toString())
            } else {
                resources.getString(R.string.app_toast_closed_x_of_x_positions_unknown_reason, closeSuccesses.size.toString(), (closeErrors.size + closeSuccesses.size).toString())
            }
        }
        // Every grouped response ends here, including the empty string of an incomplete group.
        if (grouped != null) return grouped

        // Removing the entry consumes the recorded action, so a second response with the same uuid
        // is treated as having no action.
        val lastAction = positionsStore.positionRequestActionMap.remove(uuid)

        // Result code 10036 only refreshes the position, no toast is shown
        if (resultCode == 10036L) {
            tradingActions.emitPositionUpdate(positionId, symbol, position.profit, position.swap)
            return null
        }

        // This branch covers successful codes, with or without a recorded action. Failures without
        // a recorded action are dropped by the next line, and failures with one go to the else
        // branch.
        if (lastAction == null || isRefuseCode(resultCode)) {
            if (!isRefuseCode(resultCode)) return null

            when (positionState) {
                PositionState.STATE_OPENED -> {
                    val directionLabel = resources.getString(DecimalParser.directionResId(type))
                    val volumeFormatted = NumberFormatter.formatDecimal(volume, 0, 3)
                    val instrumentString = resources.formatVolume(volume.toFloat(), volumeFormatted)
                    val instrumentLabel = "${InstrumentSymbol.extractBaseSymbol(symbol)} $directionLabel $instrumentString"
                    // With no recorded Create action, analytics falls back to "positions" and
                    // "create position".
                    val createAction = lastAction as? PositionAction.Create
                    analytics.track(
                        "positionCreated",
                        buildMap {
                            put("context", createAction?.context ?: "positions")
                            put("object", "position")
                            put("action", "created")
                            put("screen_name", createAction?.screenName ?: "create position")
                            put("positionID", positionId)
                        },
                    )
                    // Only creations started with context "chartAI" are also reported through
                    // eventBus.
                    if (createAction?.context == "chartAI") {
                        eventBus.trackEvent(
                            eventAction = TrackEventAction.PositionCreateSuccess(order = position),
                        )
                    }
                    return resources.getString(
                        R.string.app_toast_new_position_opened,
                        instrumentLabel,
                        NumberFormatter.formatDecimal(position.price, 0, 3)
                    )
                }
                PositionState.STATE_MODIFIED -> {
                    // A successful modify whose id was in closedFullPositionIds is reported as a
                    // partial close, and removing the id means it is reported that way only once.
                    // An ArrayIndexOutOfBoundsException from the removal is logged and handled as
                    // if the id were absent.
                    return if (try {
                            positionsStore.closedFullPositionIds.remove(positionId)
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            Logger3.log(1, null, e) { "" }
                            false
                        }
                    ) {
                        resources.getString(
                            R.string.app_toast_position_closed_partially,
                            InstrumentSymbol.extractBaseSymbol(symbol),
                            getPositionProfit(x, positionId)
                        )
                    } else {
                        // An edit marked as having no changes yields an empty string, which skips
                        // both the analytics event and the saved-changes text.
                        if ((lastAction as? PositionAction.Edit)?.noChanges == true) return ""
                        analytics.track(
                            "savedChangesToast_viewed",
                            buildMap {
                                put("context", "positions")
                                put("object", "savedChangesToast")
                                put("action", "viewed")
                                put("screen_name", "chart instrument")
                            },
                        )
                        return resources.getString(R.string.app_toast_order_and_position_changes_saved)
                    }
                }
                // The closed text shows profit plus swap, the same sum used for close-all
                // successes.
                PositionState.STATE_CLOSED -> {
                    return resources.getString(
                        R.string.app_toast_position_closed,
                        InstrumentSymbol.extractBaseSymbol(symbol),
                        DecimalFormatter.format(position.profit.add(position.swap))
                    )
                }
                PositionState.STATE_NOT_CHANGED -> return null
                PositionState.UNRECOGNIZED -> return null
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // Reached only for failure codes with a recorded action, and each action kind tracks
            // its own error event carrying the raw resultCode. Close is matched by equality, Edit
            // and Create by type, and any other action shows nothing.
            if (lastAction == PositionAction.Close) {
                analytics.track(
                    "closePositionError_viewed",
                    buildMap {
                        put("context", "positions")
                        put("object", "closePositionError")
                        put("action", "viewed")
                        put("screen_name", "close position")
                        put("refuseCode", resultCode)
                    },
                )
                val directionString = resources.getString(DecimalParser.directionResId(type))
                val volumeString = resources.formatVolume(volume.toFloat(), NumberFormatter.formatDecimal(volume, 0, 3))
                val instrumentLabel = "${InstrumentSymbol.extractBaseSymbol(symbol)} $directionString $volumeString"
                return resources.getString(R.string.app_toast_couldnt_close_position, instrumentLabel)
            } else if (lastAction is PositionAction.Edit) {
                analytics.track(
                    "editPositionError_viewed",
                    buildMap {
                        put("context", "positions")
                        put("object", "editPositionError")
                        put("action", "viewed")
                        put("screen_name", "edit position")
                        put("refuseCode", resultCode)
                    },
                )
                return resources.getString(R.string.app_toast_order_and_position_couldnt_save_changes)
            } else if (lastAction is PositionAction.Create) {
                // Create errors report the context and screen name stored with the request instead
                // of fixed values.
                analytics.track(
                    "createPositionError_viewed",
                    buildMap {
                        put("context", lastAction.context)
                        put("object", "createPositionError")
                        put("action", "viewed")
                        put("screen_name", lastAction.screenName)
                        put("refuseCode", resultCode)
                    },
                )
                return resources.getString(R.string.app_toast_new_position_couldnt_open, InstrumentSymbol.extractBaseSymbol(symbol))
            } else return null
        }
    }

    /**
     * Fetches positions through modifyPosition with a time 30 seconds before now, then formats
     * profit plus swap of the position whose id equals u. A null from valueOrNull, a missing
     * snapshot or no matching position gives an empty string, so the partial-close text then shows
     * no profit.
     */
    private suspend fun getPositionProfit(x: Account, u: Long?): String =
        positionsStore.modifyPosition(x.accountId, x.isDemo, DateTime(System.currentTimeMillis() - 30000))
            .valueOrNull<PositionsSnapshot>()
            ?.positions
            ?.firstOrNull { it.id == u }
            ?.let { DecimalFormatter.format(it.profit.add(it.swap)) } ?: ""
}
