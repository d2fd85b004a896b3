package com

class UnsignedLong(val value: Long) : Comparable<UnsignedLong> {
    // Flipping the sign bit orders the raw bits as unsigned values
    override fun compareTo(other: UnsignedLong): Int =
        (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)

    override fun equals(other: Any?): Boolean = other is UnsignedLong && value == other.value

    override fun hashCode(): Int = value.hashCode()

    /**
     * Prints the raw bits as an unsigned base-10 number, so -1 prints as 18446744073709551615.
     */
    override fun toString(): String = UnsignedFormatter.format(10, value)
    
    companion object
}
