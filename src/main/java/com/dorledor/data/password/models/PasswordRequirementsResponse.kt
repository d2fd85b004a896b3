package com.dorledor.data.password.models

import androidx.annotation.Keep

/**
 * Password requirements response
 * @property items List of password requirements
 */
@kotlinx.serialization.Serializable
@Keep
data class PasswordRequirementsResponse(
    val items: List<PasswordRequirement> = emptyList()
)
