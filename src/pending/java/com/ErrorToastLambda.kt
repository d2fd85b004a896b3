/*
 * Refreshes alerts once and reports failure through the producer channel only when the result is
 * an error.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class ErrorToastLambda(
	private val handler: PriceAlertsCommandHandler,
	private val channel: ProducerScope<AlertState>,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val result = handler.priceAlertsInteractor.refreshAlerts(true)
		if (result !is FetchResult.Error) return
		val throwable = result.throwable
		// InitFailed goes out before Failed, which carries a message built from the general error
		// string and the throwable.
		channel.send(AlertState.InitFailed)
		channel.send(
			AlertState.Failed(
				ErrorMessages.fromThrowable(
					handler.resourceProvider.getString(com.pellaza.pa.markets.R.string.app_toast_general_something_went_wrong),
					throwable,
				),
			),
		)
	}
}
