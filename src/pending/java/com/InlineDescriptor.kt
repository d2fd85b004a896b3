/*
 * Describes an inline class with one element. Equality compares the serial name, the type
 * parameter descriptors, and each element's serial name and kind, while the hash is the parent's
 * hash times 31.
 */
package com

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal class InlineDescriptor(name: String, generatedSerializer: GeneratedSerializer<*>) :
    PluginGeneratedSerialDescriptor(name, generatedSerializer, 1) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineDescriptor) return false
        if (serialName != other.serialName) return false
        // The isInline check on the other descriptor always passes here, since another
        // InlineDescriptor has the property fixed to true.
        if (!other.isInline || !typeParameterDescriptors.value.contentEquals(other.typeParameterDescriptors.value)) {
            return false
        }
        if (other.elementsCount != elementsCount) return false
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }
    override fun hashCode(): Int = super.hashCode() * 31

    override val isInline: Boolean = true
}
