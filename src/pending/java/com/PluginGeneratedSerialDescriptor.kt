/*
 * Describes a serializable class whose element names and optional flags are filled in one at a
 * time. Element and type parameter descriptors come lazily from the generated serializer. Callers
 * add each element with addElement in index order, and the name to index map is built only when
 * the last slot is filled, so name lookups work only after every element is added. Equality and
 * hashing both use the serial name and the type parameter descriptors; equality also compares each
 * element's serial name and kind.
 */
package com

open class PluginGeneratedSerialDescriptor(
    final override val serialName: String,
    val serializableClass: GeneratedSerializer<*>?,
    val elementCount: Int
) : SerialDescriptor, SetBackedColl {
    var classAnnotations: ArrayList<Annotation>? = null

    /**
     * Starts at -1 so that the first addElement writes slot 0.
     */
    var currentIndex = -1

    /**
     * Slots that have not been added yet read as this placeholder name.
     */
    val names: Array<String> = Array(elementCount) { "[UNINITIALIZED]" }
    val elementAnnotations = arrayOfNulls<List<Annotation>>(elementCount)
    val elementOptional = BooleanArray(elementCount)
    var elementIndexMap: Map<String, Int> = emptyMap()

    /**
     * With no serializable class these arrays are empty, so getElementDescriptor fails for any
     * index. PUBLICATION mode lets racing threads each compute a value, while only one value is
     * kept.
     */
    val elementDescriptors: Lazy<Array<KSerializer<*>>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializableClass?.childSerializers() ?: emptyArray()
    }
    val typeParameterDescriptors: Lazy<Array<SerialDescriptor>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializableClass?.typeParametersSerializers()?.map { it.descriptor }?.toTypedArray() ?: emptyArray()
    }
    /**
     * Built only from values that equal descriptors share, so equal objects get the same hash.
     */
    val hashCodeValue: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        31 * serialName.hashCode() + typeParameterDescriptors.value.contentHashCode()
    }

    final override val elementNames: Set<String> get() = elementIndexMap.keys

    // -3 is returned for names that are not part of this descriptor
    final override fun getElementIndex(name: String): Int = elementIndexMap[name] ?: -3

    override val kind: SerialKind get() = StructureKind.CLASS

    final override val elementsCount: Int get() = elementCount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginGeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.value.contentEquals(other.typeParameterDescriptors.value)) return false
        if (elementCount != other.elementsCount) return false
        return (0 until elementCount).all { index ->
            getElementDescriptor(index).serialName == other.getElementDescriptor(index).serialName &&
                getElementDescriptor(index).kind == other.getElementDescriptor(index).kind
        }
    }

    final override fun getElementName(index: Int): String = names[index]

    final override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index] ?: emptyList()

    final override val annotations: List<Annotation> get() = classAnnotations ?: emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors.value[index].descriptor

    override fun hashCode(): Int = hashCodeValue.value

    final override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    fun addElement(name: String, isOptional: Boolean) {
        // Adding more than elementCount elements runs past the end of the array and throws.
        names[++currentIndex] = name
        elementOptional[currentIndex] = isOptional
        elementAnnotations[currentIndex] = null
        // Until this point getElementIndex returns -3 and elementNames is empty. If two elements
        // share a name, the later index wins.
        if (currentIndex == elementCount - 1) {
            val hashMap = HashMap<String, Int>()
            val size = names.size
            for (i in 0 until size) {
                hashMap.put(names[i], i)
            }
            elementIndexMap = hashMap
        }
    }

    fun addClassAnnotation(annotation: Annotation) {
        if (classAnnotations == null) {
            classAnnotations = ArrayList<Annotation>(1)
        }
        classAnnotations!!.add(annotation)
    }

    /**
     * For example, a descriptor named Point with elements x and y whose serial names are
     * kotlin.Int prints Point(x: kotlin.Int, y: kotlin.Int).
     */
    override fun toString(): String = (0 until elementCount).joinToString(", ", serialName + '(', ")") { index ->
        "${getElementName(index)}: ${getElementDescriptor(index).serialName}"
    }
}
