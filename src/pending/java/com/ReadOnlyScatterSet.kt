/*
 * Exposes an androidx ScatterSet through the read-only Kotlin Set interface by delegating size,
 * emptiness and membership to it, and walks its slot table for iteration. It keeps a reference to
 * the source, so later changes to the source show through.
 */
package com

import androidx.collection.ScatterSet

/**
 * A read-only view of the source scatter set.
 */
internal class ReadOnlyScatterSet<T>(
    val source: ScatterSet<T>
) : Set<T> {

    override val size: Int
        get() = source.size

    override fun isEmpty(): Boolean = source.isEmpty()

    override fun contains(element: T): Boolean = source.contains(element)

    /**
     * Stops at the first element missing from the source, and an empty argument returns true.
     */
    override fun containsAll(elements: Collection<T>): Boolean {
        elements.forEach {
            if (!source.contains(it)) return false
        }
        return true
    }

    /**
     * The iterator builder yields lazily, so slots are scanned only as next() is called.
     */
    override fun iterator(): Iterator<T> = iterator<T> {
        val m = source
        val tab = m.elements
        val bits = m.metadata
        var base = 0
        val lastBase = bits.size - 2
        if (lastBase >= 0) {
            while (true) {
                // Each Long packs eight one-byte slot markers, low byte first, so slot index is
                // base times 8 plus bitRange.
                var bitset = bits[base]
                val lastBitRange = if (base == lastBase) 7 else 8
                for (bitRange in 0 until lastBitRange) {
                    // a control byte below 0x80 marks a full slot
                    if (bitset and 0xFF < 128) {
                        @Suppress("UNCHECKED_CAST")
                        yield(tab[(base shl 3) + bitRange] as T)
                    }
                    // Shifting right by 8 moves the next slot's marker into the low byte checked
                    // above.
                    bitset = bitset shr 8
                }
                if (base == lastBase) break
                base++
            }
        }
        return@iterator
    }
}
