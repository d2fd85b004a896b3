/*
 * Exposes the keys of a SlotStorage as a read-only Set, passing size and lookups through to the
 * map and walking its control words for iteration, so the set always reflects the map's current
 * contents.
 */
package com

public class ReadOnlyKeySet<K, V>(
  private val map: SlotStorage<K, V>,
) : Set<K>, ViewGroupIteratorMarker {
  public override val size: Int
    get() = map.size
  public override fun isEmpty(): Boolean = map.isEmpty()
  public override fun contains(element: K): Boolean = map.containsKey(element)
  public override fun containsAll(elements: Collection<K>): Boolean = when {
      elements.isEmpty() -> true
      else -> {
        elements.all {
          map.containsKey(it)
        }
      }
    }
  @Suppress("UNCHECKED_CAST")
  public override operator fun iterator(): Iterator<K> = iterator {
      val slots = map.slots
      val controlBytes = map.controlBytes
      // The final control word is never scanned as a group.
      for (groupIndex in 0..controlBytes.size - 2) {
        val group = controlBytes[groupIndex]
        // Skip groups in which every slot is empty or deleted
        if ((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
          val slotsPerGroup = 8
          // The last group is scanned for one slot fewer
          val controlBytesPerGroup = if (groupIndex == controlBytes.size - 2) 7 else slotsPerGroup
          for (byteIndex in 0 until controlBytesPerGroup) {
            val controlByte = controlBytes[groupIndex] shr (Byte.SIZE_BITS * byteIndex)
            // A slot is yielded when the high bit of its control byte is clear, and its index is
            // the group times eight plus the byte, so group 2, byte 3 gives slot 19.
            if ((controlByte and 0xFF) < 128L) {
              val slotIndex = (groupIndex shl 3) + byteIndex
              yield(slots[slotIndex] as K)
            }
          }
        }
      }
    }
}
