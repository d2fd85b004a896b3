/*
 * Exposes MutableOrderedScatterSet as a MutableSet that keeps insertion order. add, remove, clear
 * and retainAll delegate to the backing set, while addAll and removeAll do their own lookup and
 * linking. Order is kept as a doubly linked list packed into longs in c: bits 0–30 hold the
 * previous slot and bits 31–61 the next, with Int.MAX_VALUE meaning none. d is the tail and e is
 * the head.
 */
package com

class MutableOrderedSetWrapper<E>(
    val backing: MutableOrderedScatterSet<E>,
) : OrderedSetWrapper<E>(backing),
    MutableSet<E> {

    override fun add(element: E): Boolean = backing.b(element)

    override fun addAll(elements: Collection<E>): Boolean {
        val parent = backing
        val oldSize = parent.g
        for (element in elements) {
            val index = parent.d(element)
            parent.b[index] = element
            // Append the slot to the tail of the insertion-order links
            val nodes = parent.c
            val tail = parent.d
            // The slot gets the old tail as its previous link and the all-ones none value as its
            // next link.
            nodes[index] = (tail.toLong() and 0x7fffffffL) or 0x3fffffff80000000L
            // With no tail there is nothing to point forward to; the head check below then makes
            // this slot the head as well.
            if (tail != Int.MAX_VALUE) {
                nodes[tail] = ((index.toLong() and 0x7fffffffL) shl 31) or (nodes[tail] and -0x3fffffff80000001L)
            }
            parent.d = index
            if (parent.e == Int.MAX_VALUE) {
                parent.e = index
            }
        }
        // Reports a change by comparing the backing count g before and after the loop.
        return oldSize != parent.g
    }

    override fun clear() = backing.c()

    override fun iterator(): MutableIterator<E> = OrderedSetIterator(this)

    override fun remove(element: E): Boolean {
        return backing.g(element)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val parent = backing
        val oldSize = parent.g
        for (element in elements) {
            // Probe the metadata groups for the slot holding the element
            val hash = (element?.hashCode() ?: 0) * -862048943
            val spread = hash xor (hash shl 16)
            val h2 = spread and 0x7f
            val mask = parent.f_3
            var probeIndex = (spread ushr 7) and mask
            var probeOffset = 0
            var index = -1
            probe@ while (true) {
                val metadata = parent.a
                val slot = probeIndex shr 3
                val shift = (probeIndex and 7) shl 3
                // Reads 8 metadata bytes starting at any position across two longs. When shift is
                // 0, the mask clears the second long, since a 64-bit shift would otherwise leave
                // it unshifted.
                val group = ((-shift.toLong() shr 63) and (metadata[slot + 1] shl (64 - shift))) or (metadata[slot] ushr shift)
                val diff = h2.toLong() * 0x0101010101010101L xor group
                // Broadcasts h2 into every byte and keeps the high bit of each byte that equals
                // it; each candidate slot is then confirmed with equals.
                var matches = diff.inv() and (diff - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
                while (matches != 0L) {
                    val candidate = ((matches.countTrailingZeroBits() shr 3) + probeIndex) and mask
                    if (parent.b[candidate] == element) {
                        index = candidate
                        break@probe
                    }
                    matches = matches and (matches - 1L)
                }
                // A byte marked empty in this group means the element cannot lie further along, so
                // probing stops with index still -1.
                if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                    break
                }
                probeOffset += 8
                probeIndex = (probeIndex + probeOffset) and mask
            }
            if (index >= 0) {
                parent.h(index)
            }
        }
        return oldSize != parent.g
    }

    override fun retainAll(elements: Collection<E>) =
        backing.i(elements)
}
