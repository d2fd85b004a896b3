/*
 * Combines the repository's alert cache with its icon-animation state and hands every pair to a
 * PriceAlertsCollector. combine emits once both flows have emitted, then again on each change, and
 * the call suspends until collection ends.
 */
package com

import com.MarketsSettingsCommandHandler as MarketsSettings
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.combine

internal class PriceAlertsUpdatesCoroutine(
  private val marketsSettings: MarketsSettings,
  private val collector: SendChannel<MarketsAction>,
) {
  suspend fun listenAndSendPriceAlertsUpdates() {
    combine(
      marketsSettings.priceAlertRepository.getAlertsCache(),
      marketsSettings.priceAlertRepository.animatePriceIconAlertState,
      PriceAlertsCombiner(),
    ).collect(
      PriceAlertsCollector(collector = collector)
    )
  }
}
