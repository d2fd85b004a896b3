/*
 * Walks a trie-backed map builder through a path of steps, one per depth, and supports removing
 * the entry last returned. next records the key it returns. remove deletes that key through the
 * builder's mutable view, which can reshape the trie. If entries remain, it rebuilds the path to
 * the next key by rehashing it from the root. A saved modCount makes the iterator fail on changes
 * made outside it.
 */
package com

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/** Iterator over a [MapBuilder] that supports removing the current entry. */
internal open class BuilderIterator<K, V, out T : Any>(
  private val builder: MapBuilder<K, V>,
  kas: Array<PathStep<K, V, T>>,
) : BaseIterator<K, V, T>(
  root = builder.root,
  path = kas,
) {

  private var currentKey: K? = null
  private var canRemove = false
  /**
   * remove resets this after its own change, so only outside edits trigger
   * ConcurrentModificationException.
   */
  private var modCount: Int = builder.modCount

  // Rebuilds the path from the given node down to the entry holding the key.
  private fun insertEntry(
    hash: Int,
    root: TrieNode<*, *>,
    key: K,
    index: Int,
  ) {
    // The depth sets the hash shift. For example, depth 3 gives a shift of 15.
    val keyShift: Int = index.times(5)

    when {
      // Past a shift of 30, the key is found by scanning the buffer two slots at a time (key then
      // value). Depth 7 gives 35.
      keyShift > 30 -> {
        val indexInKey: PathStep<K, V, T> = path[index]
        indexInKey.reset(
          buffer = root.buffer,
          indexOfEntry = root.buffer.size,
          index = 0,
        )

        while (path[index].buffer[path[index].index] != key) {
          path[index].index += 2
        }

        this.index = index

        return
      }

      else -> {
        val i: Int = HashBits.fragment(hash = hash, shift = keyShift)
        val bit: Int = 1.shl(i)
        // If the bit marks an entry, the path stops here. Otherwise the search descends into the
        // child node one level deeper.
        if (root.hasEntry(bit = bit)) {
          val indexOfEntry: Int = root.entryIndex(bit = bit)

          path[index].reset(
            buffer = root.buffer,
            indexOfEntry = (root.bitmap.countOneBits()).times(2),
            index = indexOfEntry,
          )

          this.index = index
          return
        }
        val nodeIndex: Int = root.nodeIndex(bitFlag = bit)
        val node: TrieNode<out Any?, out Any?> = root.node(i = nodeIndex)
        path[index].reset(
          buffer = root.buffer,
          indexOfEntry = (root.bitmap.countOneBits()).times(2),
          index = nodeIndex,
        )
        insertEntry(hash = hash, root = node, key = key, index = index.inc())
      }
    }
  }

  final override fun next(): T {
    if (builder.modCount != modCount) throw ConcurrentModificationException()
    if (!hasNext()) throw NoSuchElementException()

    val indexInPath: PathStep<K, V, T> = path[index]
    currentKey = indexInPath.buffer[indexInPath.index] as K
    canRemove = true

    return super.next()
  }

  final override fun remove() {
    if (!canRemove) throw IllegalStateException()
    val hasNextElement: Boolean = hasNext()
    val keyElement: K = currentKey as K
    when {
      hasNextElement -> {
        if (!hasNext()) throw NoSuchElementException()
        val indexInKey: PathStep<K, V, T> = path[index]
        // The next key is read before the removal because the removal may restructure the buffers
        // the path points into.
        val key: Any? = indexInKey.buffer[indexInKey.index]
        BuilderMaps.mutableView(map = builder).remove(key = keyElement)
        insertEntry(hash = key.hashCode(), root = builder.root, key = key as K, index = 0)
      }

      else -> BuilderMaps.mutableView(map = builder).remove(key = keyElement)
    }

    // Clearing canRemove makes a second remove without a new next fail.
    currentKey = null
    canRemove = false
    modCount = builder.modCount
  }
}
