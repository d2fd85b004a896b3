package com.dorledor.data.trading.model.order

/** The pending order's type as the order body names it (OpenPendingOrderHandleCommandContinuation): the order types. */
typealias PendingOrderType = OrderType
