/*
 * Serializable pair of a code and a hash, encoded under a fixed serial name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.userData.model.CheckCancelCodeRequest")
data class CheckCancelCodeRequest(
    val code: String,
    val hash: String
)
