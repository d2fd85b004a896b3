package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import java.math.BigDecimal

/*
 * The names first-commit PendingOrdersStreamEventsHandler (the orders stream's results as toasts: an order placed,
 * changed, canceled, expired, not filled or refused) reads, joined to what the build has under other names (its twin
 * PositionEventsHandler's, PositionEvents.kt).
 */

fun AccountsRepository.getPrimaryAccountFlow() = primaryAccountFlow

val Account.lifecycleStatus: Account.LifecycleStatus get() = status

val Account.InstrumentPlatform.platformInfo: Account.PlatformInfo? get() = info()

/** The orders stream's segregate flag, as PositionEventsHandler passes it for positions. */
val Account.enabled: Boolean get() = isDemo

val PendingOrdersStreamResponse.refuseCode: Long get() = resultCode

val PendingOrdersStreamResponse.requestKey: String get() = uuid

/** What the request sent under [uuid] does (placing, changing or canceling an order), while it runs. */
fun TradingRepository.getRequestState(uuid: String): PositionAction? = requestStates[uuid]

/** Whether [id] was an order being changed (then the mark is consumed). */
fun TradingRepository.removePendingPositionId(id: Long): Boolean = pendingPositionIds.remove(id)

/** A request carried out (placed, done, done in part). */
fun Long.isSuccessful(): Boolean = PositionActionCodes.isActionCode(this)

val PositionAction.Create.source: String get() = context

val PositionAction.Create.title: String get() = screenName

/** An edit with no stop loss or take profit in it (PositionEventsHandler's noChanges): no toast. */
val PositionAction.Edit.isManualClosing: Boolean get() = noChanges

fun ResourceProvider.formatQuantity(value: Float, text: String): String = formatQuantity(value, *arrayOf(text))

fun BigDecimal.toDecimalString(maxDecimalLimit: Int): String = NumberFormatter.formatDecimal(this, 0, maxDecimalLimit)

fun AnalyticsTracker.logEvent(eventName: String, eventProperties: Map<String, *>) = track(eventName, eventProperties)

suspend fun TradingStreamHandler.emitPendingOrderState(
    orderId: Long,
    instrument: InstrumentSymbol,
    type: OrderType,
    volume: BigDecimal,
    orderState: PendingOrdersStreamResponse.PendingOrderState,
) = updateOrderState(orderId, instrument, type, volume, orderState)
