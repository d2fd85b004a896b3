package com

public abstract class ScatterSet2<E> {
    @JvmField
    public var size: Int = 0

    /**
     * Metadata of the slots, eight bytes to a long.
     */
    @JvmField
    var controlBytes: LongArray = hashSeeds

    /**
     * Mask used to address the backing arrays.
     */
    @JvmField
    var capacityMask = 0

    /**
     * The storage that contains the actual elements.
     */
    @JvmField
    var elements: Array<Any?> = EMPTY_OBJECTS

    /**
     * Links between slots; the index of the next slot is kept from bit 31 up.
     */
    @JvmField
    var links: LongArray = EMPTY_LONGS

    /**
     * Index of the head of the linked list.
     */
    @JvmField
    var head = Int.MAX_VALUE

    @JvmField
    var tail = Int.MAX_VALUE

    /**
     * Returns `true` if this set contains the specified [element].
     *
     * @param element The element to test for presence in this set
     *
     * @return True if the element is present in this set, false otherwise
     */
    public operator fun contains(element: E?): Boolean {
        return findSlot(element) >= 0
    }

    private fun findSlot(element: E?): Int {
        // Null hashes as 0. The product is spread by xoring its low 16 bits into the high half.
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spreadHash = hash xor (hash shl 16)
        // The low 7 bits are matched against control bytes; the bits above them pick the starting
        // slot within the mask.
        val hash1 = spreadHash and 0x7f
        val mask = capacityMask
        var probeOffset = (spreadHash ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = controlBytes
            val slotIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            // Reads eight control bytes from probeOffset, possibly spanning two longs. At
            // bitOffset 0 the mask term drops the first part, because a shift by 64 shifts by
            // nothing.
            val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-(bitOffset.toLong()) shr 63)) or
                (metadata[slotIndex] ushr bitOffset)
            // The multiplier repeats 1 in every byte. After the xor, matching bytes are zero, and
            // the subtract-and-mask step sets the high bit of each one.
            val matchValue = (hash1.toLong() * 72340172838076673L) xor group
            var matches = matchValue.inv() and (matchValue - 72340172838076673L) and -9187201950435737472L

            while (matches != 0L) {
                // Lowest match byte position, added to probeOffset and wrapped by mask.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (this.elements[index] == element) {
                    return index
                }
                // Clears the lowest set bit to move to the next candidate.
                matches = matches and (matches - 1L)
            }

            // An empty slot in the group ends the probing.
            if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) {
                return -1
            }
            probeIndex += 8
            // The step grows by 8 each round (8, 16, 24, ...), and the offset wraps by mask.
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    /**
     * Compares the specified [other] set with this set for equality. Two sets
     * are equal if they are of the same size and if all the elements of this set
     * are in the other set.
     *
     * @param other The set to compare with this set for equality
     *
     * @return True if the specified set is equal to this set, false otherwise
     */
    @Suppress("UNCHECKED_CAST")
    public final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScatterSet2<*>) return false

        other as ScatterSet2<E>

        if (other.size != size) return false

        val array = elements
        val controlBytes = controlBytes
        val lastIndex = controlBytes.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var bitMask = controlBytes[i]
                // A long whose bytes all have bit 7 set and bit 0 clear is skipped; such bytes
                // never pass the below-128 test.
                if (((bitMask.inv() shl 7) and bitMask and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8, except 7 on the long at lastIndex, after which the scan stops.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (index in 0..<count) {
                        // A control byte below 128 marks a filled slot. Because sizes are equal,
                        // checking this set's elements against other suffices.
                        if ((bitMask and 0xffL) < 128L && !other.contains(array[(i shl 3) + index] as E)) {
                            return false
                        }
                        bitMask = bitMask shr 8
                    }
                    if (count != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }

    /**
     * Returns the hash code value for this set: the size,
     * plus the hash code of each element that isn't equal to this set.
     *
     * @return The hash code value for this set
     */
    public final override fun hashCode(): Int {
        var hash = 0
        // Element hashes are summed, so their order does not matter.
        hash = hash + size

        val array = elements
        val controlBytes = controlBytes
        val lastIndex = controlBytes.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var bitMask = controlBytes[i]
                if (((bitMask.inv() shl 7) and bitMask and -9187201950435737472L) != -9187201950435737472L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (index in 0..<count) {
                        if ((bitMask and 0xffL) < 128L) {
                            val element = array[(i shl 3) + index]
                            // The set itself is skipped so hashCode does not call itself.
                            if (element != this) {
                                hash += element?.hashCode() ?: 0
                            }
                        }
                        bitMask = bitMask shr 8
                    }
                    if (count != 8) return hash
                }
                if (i == lastIndex) return hash
                i++
            }
        }
        return hash
    }

    /**
     * Returns the elements enclosed in square brackets and separated by ", ",
     * following the links from [head]. The set itself is written as "(this)".
     */
    public final override fun toString(): String {
        val format: (Any?) -> String = { element ->
            if (element === this@ScatterSet2) "(this)" else element.toString()
        }
        val builder = StringBuilder("[")
        val elements = this.elements
        val links = this.links
        var current = head
        var count = 0
        while (true) {
            if (current != Int.MAX_VALUE) {
                // The next index is kept in bits 31 to 61 of the link; Int.MAX_VALUE ends the
                // list.
                val next = ((links[current] shr 31) and 0x7fffffffL).toInt()
                val element = elements[current]
                if (count != -1) {
                    if (count != 0) {
                        builder.append(", ")
                    }
                    builder.append(format(element))
                    count++
                    current = next
                    continue
                }
                builder.append("...")
            } else {
                builder.append("]")
            }
            return builder.toString()
        }
    }
}
