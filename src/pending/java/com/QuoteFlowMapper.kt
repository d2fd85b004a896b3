package com

class QuoteFlowMapper(
    private val upstream: StateFlowCollector<ScreenEvent2>,
    private val config: PythonClass
) : StateFlowCollector<Quote> {

    /**
     * Each quote becomes one RangeSelectionEvent. Both prices use config.precision with the fixed
     * 2, and the timestamp comes from config, not from the quote.
     */
    override suspend fun emit(value: Quote) {
        // Bid, ask and change all carry CHANGED_UP whatever the values are.
        upstream.emit(
            ScreenEvent2.RangeSelectionEvent(
                bid = PositionState.PriceQuote(
                    priceDirection = PositionState.Direction.CHANGED_UP,
                    price = value.bidPrice,
                    priceText = PriceFormatter.format(
                        value.bidPrice,
                        config.precision,
                        2
                    )
                ),
                ask = PositionState.PriceQuote(
                    priceDirection = PositionState.Direction.CHANGED_UP,
                    price = value.askPrice,
                    priceText = PriceFormatter.format(
                        value.askPrice,
                        config.precision,
                        2
                    )
                ),
                change = PositionState.RangeEvent(
                    direction = PositionState.Direction.CHANGED_UP,
                    text = ChangeIndicator.formatChange(value.priceChange)
                ),
                timestamp = config.timestamp
            )
        )
    }
}
