/*
 * Carries a single token string as a serializable request under a fixed serial name. Equality and
 * hashing depend on the token alone, and toString prints the token in full.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.userData.model.ConfirmEmailByHashRequest")
class ConfirmEmailByHashRequest(val token: String) {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ConfirmEmailByHashRequest) {
            return false
        }
        return this.token == obj.token
    }

    override fun hashCode(): Int {
        return this.token.hashCode()
    }

    override fun toString(): String {
        return "ConfirmEmailByHashRequest(token=${this.token})"
    }
}
