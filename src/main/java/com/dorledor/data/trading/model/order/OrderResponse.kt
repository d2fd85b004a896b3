package com.dorledor.data.trading.model.order

/** The pending order as the order editor holds it: the stream's pending order (one model, two names). */
typealias OrderResponse = PendingOrderResponse

/** The pending order under the name the order editor's price flow gives it. */
typealias Order = PendingOrderResponse
