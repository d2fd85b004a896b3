/*
 * Decodes an error payload, mapping JSON fields error, message and tMessage onto key, message and
 * translatedMessage.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a payload missing any of them still decodes.
 */
@Serializable
@SerialName("com.pellaza.coreNetwork.error.ErrorResponse")
data class ErrorResponse(
    @SerialName("error")
    val key: String = "",
    @SerialName("message")
    @JvmField val message: String = "",
    @SerialName("tMessage")
    @JvmField val translatedMessage: String = ""
)
