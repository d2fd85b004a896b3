/*
 * Two ways to feed requests into an outbound call. ValueRequest sends a single value without
 * waiting. FlowingRequest waits for readiness before the first send and again after each send, so
 * the call's readiness paces the flow.
 */
package com

import kotlinx.coroutines.flow.Flow

abstract class RequestSender2<RequestT> {
    abstract suspend fun sendTo(call: OutboundCall<RequestT, *>, readiness: ReadySignal)

    class FlowingRequest<RequestT>(val flow: Flow<RequestT>) : RequestSender2<RequestT>() {

        override suspend fun sendTo(call: OutboundCall<RequestT, *>, readiness: ReadySignal) {
            readiness.awaitReady()
            flow.collect { request ->
                call.send(request)
                readiness.awaitReady()
            }
        }
    }

    class ValueRequest<RequestT>(val value: RequestT) : RequestSender2<RequestT>() {

        override suspend fun sendTo(call: OutboundCall<RequestT, *>, readiness: ReadySignal) {
            call.send(value)
        }
    }
}
