/*
 * States of a reconnecting data source; only DataReceived holds a payload, and the other cases
 * extend ConnectionState<Nothing>, which the out variance lets stand in for any T.
 */
package com

sealed class ConnectionState<out T> {
    object Idle : ConnectionState<Nothing>()
    data class DataReceived<T>(val data: T) : ConnectionState<T>()
    data class DelayingReconnect(val delayMs: Long, val attempt: Long) : ConnectionState<Nothing>()
    data class Reconnecting(val attempt: Long, val cause: Throwable) : ConnectionState<Nothing>()
    data class Fail(val cause: Throwable?) : ConnectionState<Nothing>()
}
