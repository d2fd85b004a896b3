/*
 * Holds the mutable layout settings of a row or column child, namely weight, fill and cross-axis
 * alignment, with equality, hashing and text built from those values. The flags argument is
 * ignored, so both constructors give the defaults 0, true and null.
 */
package com

class RowColumnParentData(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField
    var weight: Float = 0.0f

    @JvmField
    var fill: Boolean = true

    @JvmField
    var crossAxisAlignment: CrossAxisAlignment? = null

    constructor() : this(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RowColumnParentData) {
            return false
        }
        // Using compareTo makes NaN weights equal each other and tells 0.0 apart from -0.0, which
        // keeps equals consistent with Float.hashCode.
        if (weight.compareTo(other.weight) != 0) {
            return false
        }
        if (fill != other.fill) {
            return false
        }
        if (crossAxisAlignment != other.crossAxisAlignment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = (weight.hashCode() * 31 + fill.hashCode()) * 31
        return (result + (crossAxisAlignment?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String {
        return "RowColumnParentData(weight=" + weight + ", fill=" + fill + ", crossAxisAlignment=" + crossAxisAlignment +
                ", flowLayoutData=null)"
    }
}
