/*
 * A serializable response in which any missing field defaults to an empty string.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmUserDeletionResponse(
    val email: String = "",
    val name: String = "",
    val refLink: String = "",
    val message: String = ""
)
