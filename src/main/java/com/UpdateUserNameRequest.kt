/*
 * Serializable request body carrying one new user name under a fixed serial name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.userData.model.UpdateUserNameRequest")
data class UpdateUserNameRequest(
    val name: String
)
