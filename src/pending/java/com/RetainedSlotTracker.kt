/*
 * Limits retained slots per content type. The a method walks the slot set by its chained indices,
 * tallies each element's content type from the mapper, and removes an element once its type
 * already holds seven. The b method returns true when both slots map to equal content types.
 */
package com

import androidx.compose.ui.layout.E

class RetainedSlotTracker(
    private val keyMapper: LazyItemsCache
) : E {
    private val slotCounts = eZ1.a<Any>()

    override fun a(slotIds: E.a) {
        val counts = slotCounts
        counts.c()
        val set = slotIds.a
        val elements = set.b
        val metadata = set.c
        var max = Int.MAX_VALUE
        var i = set.e
        // Int.MAX_VALUE ends the index chain, so a start index with that value leaves nothing to
        // walk.
        if (i == Int.MAX_VALUE) {
            return
        }
        do {
            // The index of the next slot is stored in bits 31..61 of the metadata entry
            val next = ((metadata[i] shr 31) and 0x7fffffffL).toInt()
            val obj = elements[i]
            val contentType = keyMapper.getContentType(obj)
            val index = counts.a(contentType)
            val existingCount = if (index >= 0) counts.c[index] else 0

            // At most 7 slots are retained per content type
            if (existingCount == 7) {
                slotIds.remove(obj)
            } else {
                counts.h(existingCount + 1, contentType)
            }
            i = next
        } while (i != max)
    }

    override fun b(slotId: Any?, otherSlotId: Any?): Boolean {
        return keyMapper.getContentType(slotId) == keyMapper.getContentType(otherSlotId)
    }
}
