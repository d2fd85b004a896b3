/*
 * Request body carrying one deposit amount, serialized under a fixed qualified type name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.demoDeposit.api.model.request.DemoDepositRequest")
data class DemoDepositRequest(
    val amount: Long,
)
