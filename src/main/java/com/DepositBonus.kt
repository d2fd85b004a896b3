package com

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One deposit bonus: the deposit it was given for, its amount and its percentage of the deposit. */
@Serializable
@SerialName("com.dorledor.data.depositBonus.model.DepositBonus")
data class DepositBonus(
    val transactionId: Long = 0,
    @Serializable(with = BigDecimalSerializer::class) val bonusAmount: BigDecimal = BigDecimal.ZERO,
    val percentage: Int = 0,
)
