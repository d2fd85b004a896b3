/*
 * Shows the values of a FloatState2 map as a read-only Collection, passing size, emptiness and
 * membership checks straight to the map. Iteration is lazy: it scans map.metadata as 64-bit words
 * of eight byte slots each and reads the value at index word * 8 + slot.
 */
package com

class ValuesCollection3<K, V>(private val map: FloatState2<K, V>) : Collection<V> {

    override val size: Int get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun containsAll(elements: Collection<V>): Boolean {
        // An empty argument is contained vacuously, so it returns true without querying the map.
        if (elements.isEmpty()) return true
        return elements.all { map.containsValue(it) }
    }

    // Walks the metadata groups of the map and yields the value of every occupied slot.
    override fun iterator(): Iterator<V> = iterator {
        val values = map.values
        val metadata = map.metadata
        // The last metadata word is never scanned, so metadata of size 0 or 1 yields nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return@iterator
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skip groups without any occupied slot.
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // For i below lastIndex the sign bit of the inverted difference is 0, giving 8; at
                // i == lastIndex, inv(0) = -1 shifts to 1, giving 7.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // A value is yielded only when the low byte is below 0x80; the shift that
                    // follows then brings the next slot's byte into place.
                    if ((slot and 0xFFL) < 0x80L) {
                        @Suppress("UNCHECKED_CAST")
                        yield(values[(i shl 3) + j] as V)
                    }
                    slot = slot shr 8
                }
                // Only the final word has fewer than 8 slots, so iteration ends after it.
                if (bitCount != 8) return@iterator
            }
        }
    }
}
