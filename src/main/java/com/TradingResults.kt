package com

import com.dorledor.data.trading.model.position.PositionStreamResponse
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// TradingRepository's bookkeeping types (no file holds them): what a request in flight is doing,
// how a close-all item ended, and how a wait for the stream ended.

/**
 * The action sent under a uuid, kept until the stream (or the result lookup) tells how it ended. PositionEventsHandler
 * reads them as a close ([Close]), an edit ([Edit]) or a new position / order ([Create]).
 */
sealed interface PositionAction {
    data object ClosingPosition : PositionAction

    data object CancellingOrder : PositionAction

    /** An edit of the levels: [noChanges] when no stop loss or take profit is part of it. */
    sealed interface Edit : PositionAction {
        val hasSlTp: Boolean
        val noChanges: Boolean get() = !hasSlTp
    }

    /** A new position or order, from the screen [screenName] in [context] ("chartAI": the AI chart analysis). */
    sealed interface Create : PositionAction {
        val context: String
        val screenName: String
    }

    /** [hasSlTp]: a stop loss or take profit is part of the change. */
    data class ModifyingOrder(override val hasSlTp: Boolean) : Edit

    data class ModifyingPosition(override val hasSlTp: Boolean) : Edit

    data class PlacingPendingOrder(override val context: String, override val screenName: String) : Create

    data class PlacingMarketOrder(override val context: String, override val screenName: String) : Create

    companion object {
        /** A position's close, as PositionEventsHandler names it. */
        val Close: PositionAction = ClosingPosition
    }
}

/** How one position of a close-all ended: still going ([Pending]), closed with its profit, or refused with the server's code. */
sealed interface CloseResult {
    data object InProgress : CloseResult

    data class Success(val amount: BigDecimal) : CloseResult

    data class Error(val code: Long) : CloseResult

    companion object {
        val Pending: CloseResult = InProgress
    }
}

/** How the wait for one order's or position's result ended, and where the answer came from. */
data class StreamResult(
    val success: Boolean,
    val state: String,
    val source: Source,
    val id: Long?,
) {
    enum class Source { STREAM, HTTP }
}

/** The end of a close-all's wait: the state and the answer's source per uuid (the maps the caller shares). */
data class SyncResult(
    val success: Boolean,
    val positionStates: ConcurrentHashMap<String, PositionStreamResponse.PositionState>,
    val sources: ConcurrentHashMap<String, StreamResult.Source>,
)

/** Waits for the pending-order stream's answer to a placed order. */
class PendingOrdersWaitJob(
    private val listener: Deferred<StreamResult>,
    private val repository: TradingRepository,
) : suspend (CoroutineScope) -> StreamResult? {
    override suspend fun invoke(scope: CoroutineScope): StreamResult? = listener.await()
}

/** Waits for the positions stream's answer to a position action. */
class PositionsWaitJob(
    private val listener: Deferred<StreamResult>,
    private val repository: TradingRepository,
) : suspend (CoroutineScope) -> StreamResult? {
    override suspend fun invoke(scope: CoroutineScope): StreamResult? = listener.await()
}
