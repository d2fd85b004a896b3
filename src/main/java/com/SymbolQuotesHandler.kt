package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * ChangeTypeProvider's answer to TradeAction.Update.Modify: the symbol's live quotes (QuotesStore.subscribeSymbol),
 * each as the instrument's OrderAction.QuoteUpdated through QuoteFlowMapper (the command's digits and account).
 * [provider] is the handler as the first-commit call hands it on; QuoteFlowMapper does not ask it for directions.
 */
class SymbolQuotesHandler(quotes: Flow<Quote>, @Suppress("UNUSED_PARAMETER") provider: ChangeTypeProvider, update: TradeAction.Update) :
    Flow<OrderAction> by flow({ quotes.collect(QuoteFlowMapper(this, update as TradeAction.Update.Modify)) })
