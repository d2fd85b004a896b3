/*
 * Serializable request naming a phone type; @Required makes decoding fail when type is absent
 * despite the SMS default.
 */
package com

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.userData.model.RemovePhoneNumberRequest")
data class RemovePhoneNumberRequest(
    @Required
    val type: PhoneType = PhoneType.SMS
)
