/*
 * Describes an enum for serialization. The descriptors for its entries are built on first lookup
 * by index. Equality accepts any ENUM-kind SerialDescriptor with the same serial name and cached
 * element names, and the hash mixes the serial name with the element names.
 */
package com

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.cachedSerialNames

internal class EnumSerialDescriptor(
    serialName: String,
    elementCount: Int
) : PluginGeneratedSerialDescriptor(
    serialName,
    null, elementCount
) {
    override val kind = SerialKind.ENUM

    /**
     * Built once, on first access, by createEnumElements with this descriptor passed in.
     */
    private val elementDescriptors: Array<out SerialDescriptor> by lazy {
        createEnumElements(elementCount, serialName, this)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = (elementDescriptors)[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality is not limited to this class: any enum descriptor with a matching name and
        // matching element names counts as equal.
        if (other !is SerialDescriptor) return false
        if (other.kind != SerialKind.ENUM) return false
        if (serialName != other.serialName) return false
        return cachedSerialNames() == other.cachedSerialNames()
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        // Element names are folded separately, then combined with the serial name hash
        var elementsHashCode = 1
        // Example with names A and B: the fold gives (31 + hash(A)) * 31 + hash(B).
        for (element in elementNames) elementsHashCode = elementsHashCode * 31 + element.hashCode()
        result = result * 31 + elementsHashCode
        return result
    }

    /**
     * A descriptor named Color with entries RED and GREEN prints as "Color(RED, GREEN)".
     */
    override fun toString(): String = elementNames.joinToString(", ", "$serialName(", ")")
}
