/*
 * Turns an account into a stream of tab refresh events. If the account's closing details report
 * the MT5 platform type, it observes the account's positions stream, keeps only positions whose
 * state is closed, and maps each one to TabBarEvent.Refresh.instance. Any other platform gives an
 * empty flow. emitAll forwards every event to the collector and returns only when that source
 * completes.
 */
package com

import com.dorledor.data.trading.model.position.PositionStreamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<Any?>.positionClosingFlatMap(command: Account, handler: ScrollStateHandler) {
    // A null closing or null details gives a null kind, which also falls to the empty flow.
    val scrollSetup = command.closing?.details()?.kind
    val positionClosingViewStates: Flow<Any?> = if (scrollSetup == Account.PlatformType.MT5) {
        ClosingStateFlow(
            MappedFlow(
                handler.scrollLogic.observeClosing(
                    command.id,
                    command.login,
                    command.isDemo
                ), 1
            )
        )
    } else {
        emptyFlow()
    }
    emitAll(positionClosingViewStates)
}

/** The account's positions stream (ScrollStateHandler's name). */
fun TradingStreamHandler.observeClosing(id: Long, login: Long, isDemo: Boolean): Flow<PositionStreamResponse> =
    positionsStream(id, login, isDemo)

/** The stream's closings only. */
@Suppress("UNUSED_PARAMETER")
private fun MappedFlow(stream: Flow<PositionStreamResponse>, kind: Int): Flow<PositionStreamResponse> =
    stream.filter { it.positionState == PositionStreamResponse.PositionState.STATE_CLOSED }

/** A position closed on the server (stop loss, take profit, another device): the tab loads its lists again. */
private fun ClosingStateFlow(closings: Flow<PositionStreamResponse>): Flow<TabBarEvent> =
    closings.map { TabBarEvent.Refresh.instance }
