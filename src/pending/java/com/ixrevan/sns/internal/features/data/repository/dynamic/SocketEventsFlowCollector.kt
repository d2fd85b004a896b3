/*
 * Dispatches each server message received over the socket. Refresh, Update and ForcedUpdate first
 * store any payload token through tokenProvider, then launch a refresh on scope with dispatcher: a
 * non-forced one for Refresh and Update, a forced one for ForcedUpdate. Update, ForcedUpdate and
 * Relaunch also call relaunchRefreshFrom. Ignored is skipped, and any other type is only logged.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger2
import com.ixrevan.sns.internal.features.data.model.common.remote.SNSMessage
import kotlinx.coroutines.launch

internal suspend fun DataRepository.socketEventsFlowCollector(data: SNSMessage.ServerMessage) {

        Logger2.log("DataRepository", "Socket event ${data.type()}: $data")

        when (data) {

            is SNSMessage.ServerMessage.Refresh -> {

                // The token is stored before the launch, so the refresh coroutine starts after the
                // new token is in place; a null payload or token leaves the current token
                // unchanged.
                data.payload()?.token()?.let { newToken ->
                    tokenProvider.updateToken(newToken)
                }

                scope.launch(dispatcher) {
                    socketEventsRefresh(this)
                }
            }

            is SNSMessage.ServerMessage.Update -> {

                data.payload()?.token()?.let { authToken ->
                    tokenProvider.updateToken(authToken)
                }

                scope.launch(dispatcher) {
                    socketEventsUpdate(this)
                }

                relaunchRefreshFrom()
            }

            is SNSMessage.ServerMessage.ForcedUpdate -> {

                data.payload()?.token()?.let { authToken ->
                    tokenProvider.updateToken(authToken)
                }

                scope.launch(dispatcher) {
                    socketEventsForcedRefresh(this)
                }

                relaunchRefreshFrom()
            }

            is SNSMessage.ServerMessage.Relaunch -> {
                relaunchRefreshFrom()
            }

            // nothing to do
            is SNSMessage.ServerMessage.Ignored -> {}

            else -> Logger2.log("DataRepository", "event dropped")
        }
    }
