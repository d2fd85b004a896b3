/*
 * Serializable error payload whose errors object is required, while code and httpStatus default to
 * 0 and mnemonicCode also has a default.
 */
package com

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.coreNetwork.error.RawMapException")
private data class RawMapException(
    val code: Int = 0,

    val httpStatus: Int = 0,

    val errors: JsonObject,

    val mnemonicCode: String = ""
)
