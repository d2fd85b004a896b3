package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This flow will emit only data received objects, filtering out all other states
 */
fun Flow<ConnectionState<Any>>.dataOnly(): Flow<Any> = flow {
    // Only DataReceived payloads are emitted; every other connection state is dropped without
    // ending the flow.
    collect {
        when (it) {
            is ConnectionState.DataReceived -> emit(it.data)
            else -> Unit
        }
    }
}
