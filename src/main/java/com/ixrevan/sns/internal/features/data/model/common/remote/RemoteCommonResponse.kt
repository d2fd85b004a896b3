package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable

/**
 * The SDK server's plain answer: a status (1 is success), and on failure a description and an
 * error code.
 */
@Serializable
data class RemoteCommonResponse(
    private val status: Int? = null,
    private val description: String? = null,
    private val code: Int? = null,
) {
    fun status(): Int? = status

    fun description(): String? = description

    fun code(): Int? = code
}
