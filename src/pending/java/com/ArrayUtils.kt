/*
 * Static wrappers over System.arraycopy, Arrays.copyOfRange and Arrays.fill for int, long, byte
 * and object arrays. Each range is given as a start plus an exclusive end, and the WithDefaults
 * variants use flag bits to replace the offset, start or length with a default. Any range running
 * past either array throws as arraycopy does.
 */
package com

import java.util.Arrays

open class ArrayUtils : ArrayUtilsBase {
  constructor() : super(0)

  constructor(value: Int) : super(0)

  companion object {
    @JvmStatic
    fun copyIntArray(destinationOffset: Int, startIndex: Int, endIndex: Int, src: IntArray, dest: IntArray) {
      // The count is endIndex minus startIndex, so the end is exclusive: start 2 and end 5 copy
      // src[2], src[3] and src[4] to dest at destinationOffset.
      java.lang.System.arraycopy(src, startIndex, dest, destinationOffset, endIndex - startIndex)
    }

    @JvmStatic
    fun copyObjectArray(destinationOffset: Int, startIndex: Int, endIndex: Int, src: Array<Any?>, dest: Array<Any?>) {
      java.lang.System.arraycopy(src, startIndex, dest, destinationOffset, endIndex - startIndex)
    }

    @JvmStatic
    fun copyLongArray(src: LongArray, dest: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
      java.lang.System.arraycopy(src, startIndex, dest, destinationOffset, endIndex - startIndex)
    }

    // Bit 1 of flags copies to the start of dest, bit 3 copies the whole source.
    @JvmStatic
    fun copyIntArrayWithDefaults(
      destinationOffset: Int,
      length: Int,
      flags: Int,
      src: IntArray,
      dest: IntArray,
    ) {
      // Reading always starts at src index 0. With flags 10 and a src of size 4, all 4 elements
      // land at dest index 0, whatever length and destinationOffset say.
      java.lang.System.arraycopy(src, 0, dest, if ((flags and 2) != 0) 0 else destinationOffset, if ((flags and 8) !=
          0
      ) src.size else length)
    }

    // Bit 2 of flags copies from the start of src, bit 3 copies up to its end.
    @JvmStatic
    fun copyObjectArrayWithDefaults(
      startIndex: Int,
      endIndex: Int,
      flags: Int,
      src: Array<Any?>,
      dest: Array<Any?>,
    ) {
      val from: Int = if ((flags and 4) != 0) 0 else startIndex
      val to: Int = if ((flags and 8) != 0) src.size else endIndex
      // The copy always writes from dest index 0. With flags 12 the whole of src is copied, from 0
      // up to src.size.
      java.lang.System.arraycopy(src, from, dest, 0, to - from)
    }

    @JvmStatic
    fun copyByteArray(src: ByteArray, dest: ByteArray, startIndex: Int, endIndex: Int) {
      java.lang.System.arraycopy(src, startIndex, dest, 0, endIndex - startIndex)
    }

    @JvmStatic
    fun <T> copyOfRange(src: Array<T>, from: Int, to: Int): Array<T> {
      // The end index is validated against src.size first, because Arrays.copyOfRange alone pads
      // with nulls past the end instead of failing.
      RangeChecks.checkToIndex(to, src.size)
      return Arrays.copyOfRange(src, from, to)
    }

    @JvmStatic
    fun fillInt(value: Int, dest: IntArray) {
      Arrays.fill(dest, 0, dest.size, value)
    }

    @JvmStatic
    fun fillLong(dest: LongArray, value: Long) {
      Arrays.fill(dest, 0, dest.size, value)
    }

    @JvmStatic
    fun fillObjects(dest: Array<Any?>, value: SlotMarker?) {
      Arrays.fill(dest, 0, dest.size, value)
    }
  }
}
