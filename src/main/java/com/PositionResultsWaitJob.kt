/*
 * Waits for a deferred batch of position stream responses. It then packs the result flag and both
 * state maps into a SyncResult, imported here as PositionsActionResult.
 */
package com

import com.SyncResult as PositionsActionResult
import com.dorledor.data.trading.model.position.PositionStreamResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class PositionResultsWaitJob(
    val responses: Deferred<List<PositionStreamResponse>>,
    val positionStates: ConcurrentHashMap<String, PositionStreamResponse.PositionState>,
    val orderResults: ConcurrentHashMap<String, StreamResult.Source>,
    val repo: TradingRepository
) : suspend (CoroutineScope) -> PositionsActionResult {

    override suspend fun invoke(scope: CoroutineScope): PositionsActionResult {
        val positions = responses.await()
        // This is true when at least one response carries a result code that PositionActionCodes
        // accepts as an action code. An empty list gives false.
        val hasActionResult = positions.any { PositionActionCodes.isActionCode(it.resultCode) }
        return PositionsActionResult(hasActionResult, positionStates, orderResults)
    }
}
