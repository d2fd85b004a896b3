/*
 * Code-request reply; absent fields default to 4 and 60,000 ms.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
data class RequestCodeResponse(
    val hash: String,
    val uniqueNumbersLeft: Int = 4,
    val requestMillisecondsTimeout: Long = 60_000L,
)
