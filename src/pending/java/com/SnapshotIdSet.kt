/*
 * Stores an immutable set of long ids. Each change returns a new instance, or returns `this` when
 * nothing changes. A window of 128 ids starting at `lowerBound` is held as two 64-bit masks, and
 * ids below the window sit in the sorted `overflow` array, which is searched with binary search.
 * `add` slides the window upward when an id lands at or above `lowerBound + 128`, spilling the
 * bits that fall below the new bound into `overflow`. `or` and `andNot` combine the masks word by
 * word only when both sets share `lowerBound` and the very same `overflow` instance. Otherwise
 * they fold the other set in one id at a time through `add` or `remove`.
 */
package com

/**
 * An immutable set of snapshot ids. The ids are long values and are stored by this class in a
 * compact form: ids from [lowerBound] on are bits in [lowBits] and [highBits], ids below
 * [lowerBound] are kept in the sorted [overflow] array.
 */
class SnapshotIdSet(
    val highBits: Long,
    val lowBits: Long,
    val lowerBound: Long,
    val overflow: LongArray?
) : Iterable<Long> {

    /**
     * Add the snapshot ID to the set.
     */
    fun add(id: Long): SnapshotIdSet {
        // The offset of the id from the window start chooses the branch. For example, with
        // `lowerBound` 128, id 130 gives offset 2 and id 200 gives offset 72.
        val bit = id - lowerBound

        // Cases:
        // - bit is between 0 and 64:
        //     the bit should be set in lowBits
        // - bit is between 64 and 128:
        //     the bit should be set in highBits
        // - bit is 128 or more:
        //     slide the bit sets up so that they encompass the id
        // - bit is negative:
        //     insert the value into the overflow array

        if (bit in 0..63) {
            val previousLowerBits = lowBits
            // Offset 2 gives mask `0b100`.
            val bitMask = 1L shl bit.toInt()
            // If the bit is already set, the same instance is returned and nothing is allocated.
            return if (previousLowerBits and bitMask == 0L)
                SnapshotIdSet(
                    highBits,
                    previousLowerBits or bitMask,
                    lowerBound,
                    overflow
                )
            else this
        }
        if (bit in 64..127) {
            val previousHigherBits = highBits
            // The high word covers offsets 64 to 127, so offset 72 becomes bit 8 of `highBits`.
            val bitMask = 1L shl (bit - 64).toInt()
            return if (previousHigherBits and bitMask == 0L)
                SnapshotIdSet(
                    previousHigherBits or bitMask,
                    lowBits,
                    lowerBound,
                    overflow
                )
            else this
        }
        if (bit >= 128) {
            // See if we should "slide" the bit sets up.
            if (contains(id)) return this

            // Slide the bit sets up to encompass this id.
            // In order to avoid starvation, slide the bits to the largest multiple of 64 bit to
            // encompass this bit.
            var newLowerBound = (id + 1) / 64L * 64L

            // Check for overflow
            if (newLowerBound < 0) {
                // This is only reached when `id + 1` wraps past `Long.MAX_VALUE`. Pinning the
                // bound to `MAX_VALUE - 127` keeps the id inside the window: for id
                // `Long.MAX_VALUE`, the offset is 127, which is the top bit of `highBits`.
                newLowerBound = Long.MAX_VALUE - 128L + 1L // Align to 64
            }

            // These locals shadow the fields. The loop below shifts them without touching this
            // instance.
            var newLowBits = 0L
            // `base` is the id that bit 0 of the local `lowBits` currently stands for. It rises by
            // 64 each time the high word moves down.
            var base = lowerBound
            var lowBits = lowBits
            var highBits = highBits
            var builder: SnapshotIdArrayBuilder? = null

            // Worked example: `lowerBound` 0 and id 300 give a target bound of 301 / 64 * 64 =
            // 256. On the first pass, base 0 is below 256, so the low bits spill to overflow and
            // the high word shifts down to base 64. On the second pass, those bits spill too,
            // `highBits` is now 0, and the loop stops with an empty new window starting at 256.
            while (true) {
                // If `base` has reached the target, the window starts at `base` instead and keeps
                // the current low word as it is.
                if (base >= newLowerBound) {
                    newLowerBound = base
                    newLowBits = lowBits
                    break
                }

                // Bits that fall below the new lower bound move into the overflow array.
                if (lowBits != 0L) {
                    if (builder == null)
                        // The builder is created only when some bits actually spill, and it starts
                        // from the current overflow array.
                        builder = SnapshotIdArrayBuilder(overflow)
                    for (index in 0 until 64) {
                        if (lowBits and (1L shl index) != 0L)
                            // `index + base` turns the bit position back into the absolute id
                            // being moved below the window.
                            builder.list.add(index + base)
                    }
                }

                // Once no high bits remain, later passes would have nothing to move, so the loop
                // stops.
                if (highBits == 0L)
                    break

                // Slides the window up by one word: the high word becomes the low word.
                base += 64L
                lowBits = highBits
                highBits = 0L
            }

            // Becomes the overflow array of the new set.
            var largeSet: LongArray?
            if (builder != null) {
                val list = builder.list
                val count = list.size
                // If the builder ends up with no entries, the existing overflow is reused (see the
                // fallback just below).
                if (count == 0) {
                    largeSet = null
                } else {
                    // Only the first `count` entries of the builder's content are copied, into an
                    // array of exact size.
                    val elements = LongArray(count)
                    val content = list.content
                    for (index in 0 until count) {
                        elements[index] = content[index]
                    }
                    largeSet = elements
                }
                if (largeSet == null)
                    largeSet = overflow
            } else {
                largeSet = overflow
            }

            // `highBits` here is the loop's local copy, not the field. The recursive `add` now
            // sees the id inside or below the new window, so it finishes in one of the other
            // branches.
            return SnapshotIdSet(
                highBits,
                newLowBits,
                newLowerBound,
                largeSet
            ).add(id)
        }

        // The first id below the window creates a one-element overflow array.
        if (overflow == null)
            return SnapshotIdSet(highBits, lowBits, lowerBound, longArrayOf(id))

        // `binarySearch` returns `-(insertionPoint) - 1` when the id is absent. For example, with
        // `[3, 9]` and id 5 the result is -2, which gives insert location 1 and the new array `[3,
        // 5, 9]`.
        val position = overflow.binarySearch(id)
        if (position < 0) {
            // Insert the id at its sorted position.
            val insertLocation = -(position + 1)
            val oldSize = overflow.size
            val newBits = LongArray(oldSize + 1)
            overflow.copyInto(
                destination = newBits,
                destinationOffset = 0,
                startIndex = 0,
                endIndex = insertLocation
            )
            overflow.copyInto(
                destination = newBits,
                destinationOffset = insertLocation + 1,
                startIndex = insertLocation,
                endIndex = oldSize
            )
            newBits[insertLocation] = id
            return SnapshotIdSet(
                highBits,
                lowBits,
                lowerBound,
                newBits
            )
        }
        // The id is already in the overflow.
        return this
    }

    /**
     * Remove the supplied id from the set.
     */
    fun remove(id: Long): SnapshotIdSet {
        // The offset picks the branch exactly as in `add`.
        val bit = id - lowerBound

        if (bit in 0..63) {
            val previousLowerBits = lowBits
            val bitMask = 1L shl bit.toInt()
            // A new set is built only when the bit is actually set; otherwise the same instance is
            // returned.
            return if (previousLowerBits and bitMask != 0L)
                SnapshotIdSet(
                    highBits,
                    previousLowerBits and bitMask.inv(),
                    lowerBound,
                    overflow
                )
            else this
        }
        if (bit in 64..127) {
            val previousHigherBits = highBits
            val bitMask = 1L shl (bit - 64).toInt()
            return if (previousHigherBits and bitMask != 0L)
                SnapshotIdSet(
                    highBits and bitMask.inv(),
                    lowBits,
                    lowerBound,
                    overflow
                )
            else this
        }

        // Only negative offsets can be in `overflow`. Ids at or above `lowerBound + 128` are never
        // stored, so nothing needs to be removed for them.
        if (bit < 0 && overflow != null) {
            val position = overflow.binarySearch(id)

            if (position >= 0) {
                // Build a new array that is big enough to contain one less than the current
                // set of overflow bits.
                var overflowBits: LongArray? = null
                val oldSize = overflow.size

                val newSize = oldSize - 1
                // Removing the last overflow id leaves `overflow` null rather than an empty array,
                // which matches the null check `add` uses for the first overflow id.
                if (newSize != 0) {
                    val newBits = LongArray(newSize)

                    // Copy the bits that are smaller than id.
                    if (position > 0) {
                        // Example: removing 5 from `[3, 5, 9]` finds position 1. This copy writes
                        // `[3]`, and the next copy moves 9 down to index 1.
                        overflow.copyInto(
                            destination = newBits,
                            destinationOffset = 0,
                            startIndex = 0,
                            endIndex = position
                        )
                    }

                    // Copy the bits after id, skipping id itself.
                    if (position < newSize) {
                        // When the removed id was the last element, `position` equals `newSize`
                        // and there is nothing after it to copy.
                        overflow.copyInto(
                            destination = newBits,
                            destinationOffset = position,
                            startIndex = position + 1,
                            endIndex = oldSize
                        )
                    }

                    overflowBits = newBits
                }

                return SnapshotIdSet(
                    highBits,
                    lowBits,
                    lowerBound,
                    overflowBits
                )
            }
        }

        // The id is not in the set.
        return this
    }

    /**
     * The `EMPTY` shortcuts compare by identity, so an empty set that is not the `EMPTY` instance
     * takes a slower path. The mask-only merge needs the overflow arrays to be the same instance
     * (`===`); arrays with equal contents still fall through to the per-id paths.
     */
    fun or(other: SnapshotIdSet): SnapshotIdSet =
        when {
            other === EMPTY -> this
            this === EMPTY -> other
            other.lowerBound == lowerBound && other.overflow === overflow ->
                SnapshotIdSet(
                    highBits or other.highBits,
                    lowBits or other.lowBits,
                    lowerBound,
                    overflow
                )
            // When this set has no overflow, its window bits are added one by one into `other`,
            // which keeps `other`'s overflow and lets `add` slide `other`'s window as needed.
            overflow == null -> {
                var result: SnapshotIdSet = other
                val resultLowerBound = lowerBound

                if (lowBits != 0L) {
                    for (bit in 0 until 64) {
                        if (lowBits and (1L shl bit) != 0L)
                            result = result.add(bit + resultLowerBound)
                    }
                }

                if (highBits != 0L) {
                    for (bit in 0 until 64) {
                        if (highBits and (1L shl bit) != 0L)
                            result = result.add(bit + resultLowerBound + 64)
                    }
                }

                result
            }
            else -> {
                var result: SnapshotIdSet = this

                other.overflow?.forEach {
                    result = result.add(it)
                }

                val base = other.lowerBound
                if (other.lowBits != 0L) {
                    for (bit in 0 until 64) {
                        if (other.lowBits and (1L shl bit) != 0L)
                            result = result.add(base + bit)
                    }
                }

                if (other.highBits != 0L) {
                    for (bit in 0 until 64) {
                        if (other.highBits and (1L shl bit) != 0L)
                            result = result.add(base + bit + 64)
                    }
                }

                result
            }
        }

    /**
     * Removing from the empty set gives `EMPTY`, and removing the empty set changes nothing.
     */
    fun andNot(other: SnapshotIdSet): SnapshotIdSet =
        when {
            other === EMPTY -> this
            this === EMPTY -> EMPTY
            other.lowerBound == lowerBound && other.overflow === overflow ->
                SnapshotIdSet(
                    highBits and other.highBits.inv(),
                    lowBits and other.lowBits.inv(),
                    lowerBound,
                    overflow
                )
            else -> {
                val b = other.lowerBound
                val otherOverflow = other.overflow
                val otherLowBits = other.lowBits
                val otherHighBits = other.highBits

                var result: SnapshotIdSet = this

                otherOverflow?.forEach {
                    result = result.remove(it)
                }

                if (otherLowBits != 0L) {
                    for (bit in 0 until 64) {
                        if (otherLowBits and (1L shl bit) != 0L)
                            result = result.remove(b + bit)
                    }
                }

                if (otherHighBits != 0L) {
                    for (bit in 0 until 64) {
                        if (otherHighBits and (1L shl bit) != 0L)
                            result = result.remove(b + bit + 64)
                    }
                }

                result
            }
        }

    /**
     * Checks the same three regions as `add`. Offsets below the window are looked up by binary
     * search in `overflow`, which must stay sorted for that search to work.
     */
    fun contains(element: Long): Boolean {
        val bit = element - lowerBound
        if (bit in 0..63)
            return lowBits and (1L shl bit.toInt()) != 0L

        if (bit in 64..127)
            return highBits and (1L shl (bit - 64).toInt()) != 0L

        return bit <= 0 && overflow != null &&
                overflow.binarySearch(element) >= 0
    }

    /**
     * Builds a lazy sequence that yields the overflow ids first, then the low-word ids, then the
     * high-word ids. The fields are read into locals once, when iteration starts.
     */
    override fun iterator(): Iterator<Long> = iterator {
        val highBits = highBits
        val lowerBound = lowerBound
        val lowBits = lowBits
        val overflow = overflow

        overflow?.forEach {
            yield(it)
        }

        if (lowBits != 0L) {
            for (bit in 0 until 64) {
                if (lowBits and (1L shl bit) != 0L)
                    yield(lowerBound + bit)
            }
        }

        if (highBits != 0L) {
            for (bit in 0 until 64) {
                if (highBits and (1L shl bit) != 0L)
                    yield(lowerBound + bit + 64)
            }
        }
    }

    /**
     * `joinToString` walks the set through `iterator`, so the ids print in the same order
     * iteration gives them.
     */
    override fun toString(): String =
        "${super.toString()} [${this.joinToString()}]"

    companion object {
        /**
         * `or` and `andNot` use this instance as an identity shortcut.
         */
        val EMPTY = SnapshotIdSet(
            highBits = 0L,
            lowBits = 0L,
            lowerBound = 0L,
            overflow = null
        )
    }
}
