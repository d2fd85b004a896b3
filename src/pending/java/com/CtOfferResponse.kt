/*
 * A serializable offer record with an explicit serial name. Every field has a default, either
 * empty, zero or NONE, so a field missing from the input decodes to that default.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.copytrade.data.strategies.model.CtOfferResponse")
data class CtOfferResponse(
    val uuid: String = "",
    val name: String = "",
    val performanceFeeInterval: PerformanceFeeInterval =
        PerformanceFeeInterval.NONE,
    val performanceFee: Double = 0.0,
    val managementFeeInterval: ManagementFeeInterval = ManagementFeeInterval.NONE,
    val managementFee: Double = 0.0,
    val registrationFee: Double = 0.0
)
