/*
 * A serializable body holding one accountId. @SerialName fixes the type name that
 * kotlinx.serialization uses, whatever the package. Equality, hashing and toString all depend on
 * accountId alone.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.accounts.models.SelectPrimaryAccountBody")
class SelectPrimaryAccountBody(val accountId: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectPrimaryAccountBody) return false
        return accountId == other.accountId
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String {
        return "SelectPrimaryAccountBody(accountId=$accountId)"
    }
}
