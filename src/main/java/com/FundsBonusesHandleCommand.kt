/*
 * Forwards two handler flows into one producer channel: each primary pair is sent as a Connect
 * action and each secondary pair as a Filtered action.
 */
package com

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Launches collectors that forward bonus and account updates to the producer scope as [FundsAction]s.
 */
internal class FundsBonusesHandleCommand(
    private val handler: FundsBonusesUpdatesCommandHandler,
) : suspend (ProducerScope<FundsAction>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<FundsAction>) {
        // Each collector runs in its own child coroutine, so invoke returns at once and both
        // streams are forwarded at the same time.
        scope.launch {
            handler.handler.createPrimaryAction().collect { value ->
                scope.send(FundsAction.Connect(value.first, value.second))
            }
        }

        scope.launch {
            handler.handler.createSecondaryAction().collect { value ->
                scope.send(FundsAction.Filtered(value.first, value.second))
            }
        }
    }
}
