/*
 * Handles one position-stream connection state by launching a coroutine in the manager's scope;
 * invokeSuspend returns without waiting for it. When the manager is inactive and the state is a
 * reconnect caused by a permission-denied status, it marks the manager active, waits 500 ms and
 * logs.
 */
package com

import com.dorledor.data.trading.model.position.PositionStreamResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PositionStreamCollector(
    private val item: Any,
    private val manager: TradingStreamManager,
    private val streamId: Long,
) {
    suspend fun invokeSuspend() {
        val state = item as ConnectionState<PositionStreamResponse>
        manager.scope.launch {
                if (manager.isActive) return@launch

                if (state is ConnectionState.Reconnecting) {
                    val cause = state.cause
                    if (cause is StatusException && cause.status.code == TaskRequest.Code.PERMISSION_DENIED) {
                        // The flag is set before the delay, so blocks launched afterwards return
                        // early without logging.
                        manager.isActive = true
                        delay(500)
                        AppLogger.log(1, null, state.cause, l63(streamId))
                    }
                }
        }
    }
}
