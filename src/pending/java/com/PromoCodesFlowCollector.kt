package com

import kotlinx.coroutines.flow.FlowCollector

private class PromoCodesFlowCollector<T>(
  private val upstream: FlowCollector<BonusCenterResult>,
  private val transformer: RouteHandler,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast is unchecked; a value that is not a list of PromoCode fails here at runtime.
    val promoCodes = (value as List<PromoCode>).map {
      PromoCodeMapper.map(it, transformer.router)
    }.toEventList()

    upstream.emit(BonusCenterResult.PromoCodes(promoCodes))
  }
}
