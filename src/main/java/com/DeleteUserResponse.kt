/*
 * Serializable data class carrying a message and a description under a fixed serial name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.userData.model.DeleteUserResponse")
data class DeleteUserResponse(
    val message: String,
    val description: String
)
