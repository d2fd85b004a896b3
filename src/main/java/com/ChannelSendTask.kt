/*
 * Suspends until the value is sent, and turns any exception from `send`, including cancellation,
 * into a closed `ChannelResult` instead of throwing it.
 */
package com

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
internal suspend fun <T> SendChannel<T>.trySendCatching(
    value: T,
): ChannelResult<Unit> {
    val result = runCatching {
        send(value)
    }
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
}
