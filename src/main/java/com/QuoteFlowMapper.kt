package com

import com.InstrumentState.Loaded
import kotlinx.coroutines.flow.FlowCollector
import com.TradeAction.Update.Modify

class QuoteFlowMapper(
    private val upstream: FlowCollector<OrderAction>,
    private val config: Modify
) : FlowCollector<Quote> {

    /**
     * Each quote becomes one QuoteUpdated. Both prices use config.level (the digits) with the fixed
     * 2, and the account id comes from config (its ticket), not from the quote.
     */
    override suspend fun emit(value: Quote) {
        // Bid and ask both carry CHANGED_UP whatever the values are.
        upstream.emit(
            OrderAction.QuoteUpdated(
                bid = Loaded.PriceQuoteValue(
                    priceDirection = Loaded.Direction.CHANGED_UP,
                    price = value.bidPrice,
                    priceText = NumberFormatter.format(
                        value.bidPrice,
                        config.level,
                        2
                    )
                ),
                ask = Loaded.PriceQuoteValue(
                    priceDirection = Loaded.Direction.CHANGED_UP,
                    price = value.askPrice,
                    priceText = NumberFormatter.format(
                        value.askPrice,
                        config.level,
                        2
                    )
                ),
                priceChange = Loaded.PriceChange.of(
                    value.askPrice,
                    value.priceChange.percent
                ),
                accountId = config.ticket
            )
        )
    }
}
