/*
 * Wraps a serialization descriptor as its nullable variant. It delegates everything to the
 * original except that the serial name gains a trailing question mark and isNullable is always
 * true. Equality and hash code depend only on the wrapped descriptor, so two wrappers of equal
 * originals are interchangeable.
 */
package com

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class NullableSerialDescriptor(
    val original: SerialDescriptor,
) : SerialDescriptor by original, SetBackedColl {

    override val serialName: String = original.serialName + "?"

    override val elementNames: Set<String> = com.ComposeHelpers()

    override val isNullable: Boolean get() = true

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false

        if (original != other.original) return false

        return true
    }

    override fun hashCode(): Int {
        return original.hashCode() * 31
    }

    override fun toString(): String {
        return "$original?"
    }
}
