/*
 * Maps an index to its mirror in a reversed list, for element indices in 0..lastIndex or insertion
 * positions in 0..size, and throws outside them. For example, with size 3, position 0 maps to 3.
 */
package com

fun reverseElementIndex(index: Int, list: List<*>): Int {
  if (index !in 0..list.lastIndex) {
    throw IndexOutOfBoundsException("Element index $index must be in range [${0..list.lastIndex}].")
  }

  return list.lastIndex - index
}

fun reversePositionIndex(index: Int, list: List<*>): Int {
  if (index !in 0..list.size) {
    throw IndexOutOfBoundsException("Position index $index must be in range [${0..list.size}].")
  }

  return list.size - index
}
