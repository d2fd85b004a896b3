/*
 * Result of account creation: a missing id decodes to 0, a missing hasCertificate to false.
 */
package com.dorledor.data.createAccount.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateAccountResponse(
    val id: Long = 0,
    val hasCertificate: Boolean = false
)
