/*
 * Pairs the latest alert list with the animation flag, unchanged, as the transform given to
 * combine.
 */
package com

internal class PriceAlertsCombiner : suspend (
  ActivePriceAlertListResponse?,
  Boolean,
) -> Pair<ActivePriceAlertListResponse?, Boolean> {

  override suspend operator fun invoke(
    alerts: ActivePriceAlertListResponse?,
    enabled: Boolean,
  ): Pair<ActivePriceAlertListResponse?, Boolean> {
    return Pair(alerts, enabled)
  }
}
