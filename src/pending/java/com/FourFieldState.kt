/*
 * Holds up to four optional field values and compares them by value, like a data class with four
 * properties.
 */
package com

internal class FourFieldState(
    val first: FieldValue? = null,
    val second: FieldValue? = null,
    val third: FieldValue? = null,
    val fourth: FieldValue? = null,
) {
    /**
     * Equal only to another FourFieldState whose four fields are pairwise equal, with nulls
     * matching nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FourFieldState) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    /**
     * Folds the hashes in field order with factor 31, null as 0, so states that are equal also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }
}
