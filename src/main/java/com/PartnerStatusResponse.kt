/*
 * Serializable holder for a partner's attach status, with equality, hashing and text output
 * written out by hand over its three fields. Every field has a default, so a payload that lacks
 * one still decodes, as false, false or an empty list.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
public class PartnerStatusResponse(
    val isAttached: Boolean = false,

    val canAttach: Boolean = false,

    val restrictedAttachReason: List<String> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PartnerStatusResponse) {
            return false
        }
        if (this.isAttached != other.isAttached) {
            return false
        }
        if (this.canAttach != other.canAttach) {
            return false
        }
        // List equality is order-sensitive, so the same reasons in a different order make two
        // responses unequal.
        if (this.restrictedAttachReason != other.restrictedAttachReason) {
            return false
        }
        return true
    }

    /**
     * Folds the same three fields that equals compares with multiplier 31, so equal responses
     * always hash alike.
     */
    override fun hashCode(): Int =
        ((isAttached.hashCode() * 31
                + canAttach.hashCode()) * 31
                + restrictedAttachReason.hashCode())

    override fun toString(): String {
        val sb1 = StringBuilder()
        sb1.append("PartnerStatusResponse(")
        sb1.append("isAttached=")
        sb1.append(isAttached)
        sb1.append(", ")
        sb1.append("canAttach=")
        sb1.append(canAttach)
        sb1.append(", ")
        sb1.append("restrictedAttachReason=")
        sb1.append(restrictedAttachReason)
        sb1.append(")")
        return sb1.toString()
    }
}
