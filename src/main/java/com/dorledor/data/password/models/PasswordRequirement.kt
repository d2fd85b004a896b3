/*
 * Serializable password rule holding a name, text and one nested validator object.
 */
package com.dorledor.data.password.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PasswordRequirement(
    val name: String,
    val text: String,
    val validators: PasswordValidator,
) {
    /**
     * All three checks are nullable, so a rule may carry any mix of them.
     */
    @Keep
    @Serializable
    data class PasswordValidator(
        val regexp: String?,
        val min: Int?,
        val max: Int?,
    )
}
