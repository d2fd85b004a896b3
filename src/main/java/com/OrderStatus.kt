package com

/** Status of a transaction row; the Funds tab keeps polling while one waits on FBS or the vendor. */
interface OrderStatus {
    enum class Kind : OrderStatus { PENDING_BY_FBS, PENDING_BY_VENDOR }
}
