/*
 * Serializable error body with a gRPC code, an HTTP status and a nested error, each falling back
 * to zero or ErrorResponse() when absent.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.coreNetwork.error.LogicErrorResponse")
data class LogicErrorResponse(
    @SerialName("code")
    val gRPCErrorCode: Int = 0,
    @SerialName("httpStatus")
    val httpStatus:Int = 0,
    @SerialName("error")
    @JvmField val errorResponse: ErrorResponse = ErrorResponse()
)
