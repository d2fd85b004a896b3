/*
 * Turns the pending-order stream of the active primary account into toast messages and logs
 * analytics events along the way. handleEvents watches the primary account and, for MT5 accounts
 * only, subscribes to the merged pending-order stream. Each response goes through
 * buildResponseMessage, which returns text to show or null to drop the response. The request state
 * in pendingRegistry, looked up by the response's request key, decides whether a refusal is
 * reported as a cancel, edit or create failure. The same state also decides whether a placed order
 * is announced as new or as saved changes.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.TrackEventAction as TrackingEvent
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull

/**
 * Holds no state of its own beyond the injected collaborators; per-order bookkeeping lives in
 * pendingRegistry and orderService.
 */
internal class PendingOrdersStreamEventsHandler(
    private val orderService: TradingStreamHandler,
    private val eventsHolder: AccountsRepository,
    private val resources: ResourceProvider,
    private val pendingRegistry: TradingRepository,
    private val analytics: AnalyticsTracker,
    private val eventDispatcher: BloomreachTracker2,
) : EventsHandler {
    /**
     * Only ACTIVE accounts pass, and repeated emissions for the same account id are ignored so the
     * order stream is not resubscribed; when the id changes, flatMapLatest cancels the previous
     * subscription and starts a new one.
     */
    override fun handleEvents(): Flow<String> = eventsHolder.getPrimaryAccountFlow()
        .filter { it.lifecycleStatus == Account.LifecycleStatus.ACTIVE }
        .distinctUntilChangedBy { it.id }
        .flatMapLatest { account ->
            when (account.platform?.platformInfo?.type) {
                // Any other platform type, or a null anywhere along the platform chain, yields an
                // empty flow and so no messages; mapNotNull drops null results but lets empty
                // strings through.
                Account.PlatformType.MT5 ->
                    orderService
                        .observePendingMerged(account.id, account.accountNumber, account.enabled)
                        .mapNotNull { buildResponseMessage(it) }
                else ->
                    emptyFlow()
            }
        }

    /**
     * Returns the toast text for one stream response, or null when nothing should be shown, and
     * returns null at once if the response has no order or no state. Example: state PLACED, a
     * successful refuse code and no registered pending id logs orderCreated and returns the
     * order-placed text with symbol, type, volume and price.
     */
    private suspend fun buildResponseMessage(response: PendingOrdersStreamResponse): String? {
        val refuseCode = response.refuseCode
        val orderInfo = response.order ?: return null

        val orderId = orderInfo.id
        val instrument = orderInfo.symbol
        val volume = orderInfo.volume
        val type = orderInfo.type
        val responseState = response.state ?: return null

        // No request state is looked up for STARTED responses, so they can never reach the failure
        // branch below.
        val positionAction =
            if (responseState != PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_STARTED) {
                pendingRegistry.getRequestState(response.requestKey)
            } else {
                null
            }

        // Checked before any other refusal handling, so code 10036 never produces a failure toast.
        val isOrderCanceled = refuseCode == 10036L

        // For 10036 the order is re-emitted through orderService with CANCELED state, and this
        // call then yields no message.
        if (isOrderCanceled) {
            val orderState = PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_CANCELED
            orderService.emitPendingOrderState(orderId, instrument, type, volume, orderState)
        } else if (positionAction != null && !refuseCode.isSuccessful()) {
            // Failure texts are built only when a request state was registered and isSuccessful()
            // is false; the refuseCode is logged so failures can be told apart in analytics.
            when (positionAction) {
                // Closing a position and cancelling an order share one event and the
                // couldn't-cancel text, formatted with base symbol, localized order type and
                // volume capped at 3 decimals.
                PositionAction.ClosingPosition, PositionAction.CancellingOrder -> {
                    analytics.logEvent(
                        eventName = "closeOrderError_viewed",
                        eventProperties = buildMap {
                            put("context", "orders")
                            put("object", "closeOrderError")
                            put("action", "viewed")
                            put("screen_name", "delete order")
                            put("refuseCode", refuseCode)
                        },
                    )
                    return resources.formatString(
                        id = R.string.app_toast_order_order_couldnt_cancel,
                        formatArgs = *arrayOf(
                            "${instrument.extractBaseSymbol()} ${resources.getString(type.toStringRes())} ${
                                resources.formatQuantity(
                                    value = volume.toFloat(),
                                    text = volume.toDecimalString(maxDecimalLimit = 3),
                                )
                            }",
                        ),
                    )
                }
                is PositionAction.Edit -> {
                    analytics.logEvent(
                        eventName = "editOrderError_viewed",
                        eventProperties = buildMap {
                            put("context", "orders")
                            put("object", "editOrderError")
                            put("action", "viewed")
                            put("screen_name", "edit order")
                            put("refuseCode", refuseCode)
                        },
                    )
                    // Refuse code 10015 selects the price-changed text; any other failing code
                    // gets the generic couldn't-save text.
                    return if (refuseCode == 10015L) {
                        resources.getString(R.string.app_toast_order_editing_error_price_changed)
                    } else {
                        resources.getString(R.string.app_toast_order_and_position_couldnt_save_changes)
                    }
                }
                is PositionAction.Create -> {
                    analytics.logEvent(
                        eventName = "openOrderError_viewed",
                        eventProperties = buildMap {
                            // Unlike the other branches, context and screen name come from the
                            // Create request itself rather than fixed values.
                            put("context", positionAction.source)
                            put("object", "openOrderError")
                            put("action", "viewed")
                            put("screen_name", positionAction.title)
                            put("refuseCode", refuseCode)
                        },
                    )
                    // As for edits, 10015 selects the price-changed text, otherwise the
                    // couldn't-place text is used.
                    return if (refuseCode == 10015L) {
                        resources.getString(R.string.app_toast_order_placement_error_price_changed)
                    } else {
                        resources.getString(R.string.app_toast_order_order_couldnt_place)
                    }
                }
            }
        } else if (refuseCode.isSuccessful()) {
            // Successful responses are reported by state; positionAction may be null here, for
            // example when no request state was registered or the state is STARTED.
            when (responseState) {
                PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_CANCELED -> {
                    return resources.formatString(
                        id = R.string.app_toast_order_order_canceled,
                        formatArgs = *arrayOf(
                            "${instrument.extractBaseSymbol()} ${resources.getString(type.toStringRes())} ${
                                resources.formatQuantity(
                                    value = volume.toFloat(),
                                    text = volume.toDecimalString(maxDecimalLimit = 3),
                                )
                            }",
                        ),
                    )
                }
                PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_PLACED -> {
                    // When removePendingPositionId returns true the placement is reported as saved
                    // changes, otherwise as a newly placed order. The empty string for a manual
                    // closing edit is not null, so mapNotNull still passes it downstream.
                    return if (pendingRegistry.removePendingPositionId(orderId)) {
                        // A manual closing edit yields an empty message instead of the "changes saved" toast
                        if (positionAction is PositionAction.Edit && positionAction.isManualClosing) {
                            ""
                        } else {
                            analytics.logEvent(
                                eventName = "savedChangesToast_viewed",
                                eventProperties = buildMap {
                                    put("context", "orders")
                                    put("object", "savedChangesToast")
                                    put("action", "viewed")
                                    put("screen_name", "chart instrument")
                                },
                            )
                            resources.getString(R.string.app_toast_order_and_position_changes_saved)
                        }
                    } else {
                        analytics.logEvent(
                            eventName = "orderCreated",
                            eventProperties = buildMap {
                                // Without a Create request state, context falls back to positions
                                // and the screen name to create position.
                                put("context", (positionAction as? PositionAction.Create)?.source ?: "positions")
                                put("object", "order")
                                put("action", "created")
                                put("screen_name", (positionAction as? PositionAction.Create)?.title ?: "create position")
                                put("orderID", orderId)
                            },
                        )
                        // Only creates whose source is exactly chartAI are also sent to
                        // eventDispatcher, carrying the full order.
                        if ((positionAction as? PositionAction.Create)?.source == "chartAI") {
                            eventDispatcher.trackEvent(
                                TrackingEvent.OrderCreatedWithAI(
                                    order = orderInfo,
                                ),
                            )
                        }
                        // Unlike the other toasts this one takes a second format argument, the
                        // order price capped at 3 decimals.
                        resources.formatString(
                            id = R.string.app_toast_order_order_placed,
                            formatArgs = *arrayOf(
                                "${instrument.extractBaseSymbol()} ${resources.getString(type.toStringRes())} ${
                                    resources.formatQuantity(
                                        value = volume.toFloat(),
                                        text = volume.toDecimalString(maxDecimalLimit = 3),
                                    )
                                }",
                                orderInfo.price.toDecimalString(maxDecimalLimit = 3),
                            ),
                        )
                    }
                }
                PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_EXPIRED -> {
                    return resources.formatString(
                        id = R.string.app_toast_order_order_expired,
                        formatArgs = *arrayOf(
                            "${instrument.extractBaseSymbol()} ${resources.getString(type.toStringRes())} ${
                                resources.formatQuantity(
                                    value = volume.toFloat(),
                                    text = volume.toDecimalString(maxDecimalLimit = 3),
                                )
                            }",
                        ),
                    )
                }
                PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_REJECTED -> {
                    return resources.formatString(
                        id = R.string.app_toast_order_order_couldnt_fulfill,
                        formatArgs = *arrayOf(
                            "${instrument.extractBaseSymbol()} ${resources.getString(type.toStringRes())} ${
                                resources.formatQuantity(
                                    value = volume.toFloat(),
                                    text = volume.toDecimalString(maxDecimalLimit = 3),
                                )
                            }",
                        ),
                    )
                }
                // These states produce no message even when the refuse code is successful.
                PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_STARTED,
                PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_UNKNOWN,
                PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_PARTIAL,
                PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_FILLED,
                PendingOrdersStreamResponse.PendingOrderState.UNRECOGNIZED,
                -> return null
            }
        } else {
            // Responses that are not 10036, not a registered failure and not successful are
            // dropped.
            return null
        }
        // The 10036 cancellation branch ends here, returning no message.
        return null
    }
}
