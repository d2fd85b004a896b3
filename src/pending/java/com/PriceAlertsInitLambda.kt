/*
 * Runs the alerts collection inside a coroutineScope on the producer, so this call suspends until
 * the refresh and the collection both finish.
 */
package com

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope

internal class PriceAlertsInitLambda(
	private val handler: PriceAlertsCommandHandler,
) : suspend (ProducerScope<AlertState>) -> Unit {

	override suspend fun invoke(scope: ProducerScope<AlertState>) {
		coroutineScope(AlertsCollectLambda(handler, scope))
	}
}
