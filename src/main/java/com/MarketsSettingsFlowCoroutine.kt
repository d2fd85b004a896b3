/*
 * Re-emits into this collector every value that handler.emitSettings sends for the account and the
 * initial folder effect.
 */
package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend inline fun FlowCollector<Any?>.marketsSettingsFlow(
  input: Account,
  handler: MarketsSettingsCommandHandler,
  initAction: ProductUi.ViewEffectMessage.ViewEffectShowFolder,
) = emitAll(
  flow {
    handler.emitSettings(this, input, initAction)
  },
)
