/*
 * Starts an alerts refresh in a child coroutine, then collects the observed alerts flow into the
 * producer channel, so both run concurrently inside the caller's scope.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class AlertsCollectLambda(
	private val handler: PriceAlertsCommandHandler,
	private val channel: ProducerScope<AlertState>,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		scope.launch(block = ErrorToastLambda(handler, channel))
		val alerts = handler.priceAlertsInteractor.observeAlerts()
		// the alerts flow never completes, so collect does not return
		alerts.collect(AlertsCollector(channel, handler))
	}
}
