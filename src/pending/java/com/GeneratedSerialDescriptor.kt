/*
 * Descriptor built from an ElementRegistry. It copies element names, descriptors, annotations and
 * optional flags into arrays indexed by element position. It also builds a name-to-index map and a
 * name set exposed as serialNames. Index lookups read the arrays, and lookup by name goes through
 * the map. Equality needs the same class, serial name, type-parameter descriptors and element
 * count, plus a matching serial name and kind for each element. The hash is computed once, lazily.
 */
package com

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.compactArray

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    concreteBuilder: ElementRegistry
) : SerialDescriptor, SetBackedColl {
    override val annotations: List<Annotation> = concreteBuilder.annotations

    /**
     * Exposed as serialNames, so a name can be checked without scanning the array.
     */
    private val elementNameSet: HashSet<String> = concreteBuilder.elementNames.toHashSet()

    private val elementNames: Array<String> = concreteBuilder.elementNames.toTypedArray()

    override val serialNames: Set<String>
        get() = elementNameSet

    /**
     * Every per-element array comes from the registry lists in the same order, so one index refers
     * to the same element in each.
     */
    private val elementDescriptors: Array<SerialDescriptor> = concreteBuilder.elementDescriptors.compactArray()

    private val elementAnnotations: Array<List<Annotation>> = concreteBuilder.elementAnnotations.toTypedArray()

    private val elementOptional: BooleanArray = concreteBuilder.elementOptionality.toBooleanArray()

    /**
     * If names repeat, toMap keeps the last index: names a, b, a map "a" to 2.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()

    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.compactArray()

    /**
     * Computed on the first hashCode call from this descriptor and its type parameters, then
     * reused.
     */
    private val hashCodeLazy = lazy { hashDescriptor(this, typeParameterDescriptors) }

    /**
     * Names that are not present give CompositeDecoder.UNKNOWN_NAME instead of throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: CompositeDecoder.UNKNOWN_NAME

    /**
     * Index-based getters throw ArrayIndexOutOfBoundsException for an index outside 0 until
     * elementsCount.
     */
    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Elements are compared only by descriptor serial name and kind; element names,
        // annotations and optional flags are not checked.
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Prints, for example, "Point(x: kotlin.Int, y: kotlin.Int)".
     */
    override fun toString(): String = (0 until elementsCount).joinToString(", ", "$serialName(", ")") {
        getElementName(it) + ": " + getElementDescriptor(it).serialName
    }
}
