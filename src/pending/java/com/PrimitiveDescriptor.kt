/*
 * Describes a primitive serial kind by name and kind alone: it reports zero elements, and every
 * element lookup throws IllegalStateException naming the descriptor.
 */
package com

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind) :
    SerialDescriptor {

    override val elementsCount: Int
        get() = 0

    fun throwUnsupported(): Nothing {
        throw IllegalStateException("Primitive descriptor $serialName does not have elements")
    }

    /**
     * Two descriptors are equal when serialName and kind both match; hashCode combines the same
     * two fields so equal descriptors hash alike.
     */
    override fun equals(other: Any?): Boolean = other is PrimitiveDescriptor &&
        serialName == other.serialName && kind == other.kind

    override fun hashCode(): Int = 31 * kind.hashCode() + serialName.hashCode()

    /**
     * Only serialName appears in the text, so two kinds sharing one name print alike.
     */
    override fun toString(): String = "PrimitiveDescriptor($serialName)"

    override fun getElementIndex(name: String): Int = throwUnsupported()

    override fun getElementName(index: Int): String = throwUnsupported()

    override fun getElementAnnotations(index: Int): List<Annotation> =
        throwUnsupported()

    override fun getElementDescriptor(index: Int): SerialDescriptor = throwUnsupported()

    override fun isElementOptional(index: Int): Boolean = throwUnsupported()
}
