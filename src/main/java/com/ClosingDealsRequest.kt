package com


/**
 * The serial name is fixed, so renaming or moving this class keeps its encoded form; pageSize is
 * required in input despite its default.
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.dorledor.data.trading.model.closingDeal.ClosingDealsRequest")
data class ClosingDealsRequest(
    val login: Long,
    val serverType: String,
    val timeFrom: DateTime?,
    val timeTo: DateTime?,
    val prevDealId: Long?,
    // Must be present when decoding, even though it has a default here
    @kotlinx.serialization.Required
    val pageSize: Int = 100
)
