/*
 * Wraps a HeldValue so that equality and hashing follow the wrapped value.
 */
package com

class ValueWrapper(val value: HeldValue) : ValueHolder2 {
    override fun equals(other: Any?): Boolean = (other is ValueWrapper && this.value == other.value)

    override fun hashCode(): Int = value.hashCode() * 31
}
