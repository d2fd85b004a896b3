/*
 * Lists the tariffs on offer plus an optional preselected one; items has no default, so decoding
 * needs that key.
 */
package com.dorledor.data.createAccount.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GetTariffsResponse(
    val items: List<Tariff>,
    val preselected: Tariff?,
)
