/*
 * Wraps a Short that compares and prints as unsigned, so a stored -1 reads as 65535.
 */
package com

data class UnsignedShort(val value: Short) : Comparable<UnsignedShort> {
    override fun compareTo(other: UnsignedShort) = value.toInt().and(0xFFFF).compareTo(other.value.toInt().and(0xFFFF))

    override fun toString() = value.toInt().and(0xFFFF).toString()

    companion object
}
