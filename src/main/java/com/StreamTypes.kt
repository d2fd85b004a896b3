package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Told when the device's connectivity changes (BaseStreamManager wakes its waiting stream workers). */
fun interface ApplicationContextListener {
    fun onChanged()
}

/** A stream manager's hook for the app's account ticks (StreamManager hands each stream the current account id). */
interface AppLifecycleObserver {
    fun onEvent(value: Long)
}

/** A bidirectional gRPC call: opened over the flow of requests, it answers the flow of responses. */
fun interface StreamCall<Input, Output> {
    fun open(input: Flow<Input>): Flow<Output>
}

/** An open bidirectional stream: the requests to send and the connection states with the answers. */
class StreamSession<Input, Output>(
    val input: MutableSharedFlow<Input>,
    val output: SharedFlow<ConnectionState<Output>>
)
