package com

import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/*
 * The names first-commit PositionEventsHandler (the trades stream's results as toasts: a close-all's result, a position
 * opened, closed, edited or refused) reads, joined to what the build has under other names.
 */

/** R8's merged helpers the handler calls: the accounts' distinct-by-key filter and the toasts' amounts ("+10.50"). */
object PositionEventTexts {
    val EQUALITY: (Any?, Any?) -> Boolean = { old, new -> old == new }

    fun <T> distinctUntilChanged(flow: Flow<T>, keySelector: (T) -> Any?, areEquivalent: (Any?, Any?) -> Boolean): Flow<T> =
        flow.distinctUntilChanged { old, new -> areEquivalent(keySelector(old), keySelector(new)) }

    fun format(amount: BigDecimal): String = AmountFormatter.format(amount, null, 2, 0)
}

/** A result code of a request carried out (placed, done, done in part): the handler's success. */
fun isRefuseCode(code: Long): Boolean = PositionActionCodes.isActionCode(code)

/** TradingRepository's bookkeeping under the handler's names. */
val TradingRepository.pendingCloseResults get() = pendingStatuses
val TradingRepository.actualClosedInstruments get() = pendingRequestKeys
val TradingRepository.positionRequestActionMap get() = requestStates
val TradingRepository.closedFullPositionIds get() = pendingDealIds

/** The listed position [id] again with the stream's [profit] and [swap] (result code 10036). */
suspend fun TradingStreamHandler.emitPositionUpdate(id: Long, @Suppress("UNUSED_PARAMETER") symbol: String, profit: BigDecimal, swap: BigDecimal) {
    positions.first().firstOrNull { it.id == id }?.let { emitPositionModified(it.copy(profit = profit, swap = swap)) }
}

fun <T> FetchResult<T>.valueOrNull(): T? = getOrNull()

/** A closed deal's position. */
val ClosingDealResponse.id: Long get() = positionId
