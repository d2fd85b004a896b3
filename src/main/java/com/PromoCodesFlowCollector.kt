package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.toImmutableList

private class PromoCodesFlowCollector<T>(
  private val upstream: FlowCollector<BonusCenterResult>,
  private val transformer: RouteHandler,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast is unchecked; a value that is not a list of PromoCode fails here at runtime.
    val promoCodes = (value as List<PromoCode>).map {
      PromoCodeMapper.map(it, transformer.router)
    }.toImmutableList()

    upstream.emit(BonusCenterResult.PromoCodes(promoCodes))
  }
}

/**
 * RouteHandler's answer: each promo code list the repository publishes ([source]: PromoCodesRepository.promoCodes),
 * mapped for the screen by [handler]'s resources (PromoCodesFlowCollector). The int is the first commit's variant tag.
 */
class RouteFlow(
  private val source: kotlinx.coroutines.flow.Flow<List<PromoCode>>,
  private val handler: RouteHandler,
  @Suppress("UNUSED_PARAMETER") variant: Int,
) : kotlinx.coroutines.flow.Flow<BonusCenterResult> {
  override suspend fun collect(collector: FlowCollector<BonusCenterResult>) {
    source.collect(PromoCodesFlowCollector(collector, handler))
  }
}
