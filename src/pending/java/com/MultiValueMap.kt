/*
 * Stores several values per key in an ObjectMap, keeping a lone value as itself and two or more in
 * a ValueList. put wraps a second value into a new list and appends later ones. removeFirst and
 * removeIf shrink a list, unwrapping it when one value remains and dropping the key when none
 * remain. flattenValues walks the metadata words group by group and expands each list into one
 * result.
 */
package com

import java.util.Arrays
import java.util.NoSuchElementException

/**
 * Map that can hold several values for one key; a key with more than one value
 * keeps them in a [ValueList].
 */
@JvmInline
value class MultiValueMap<K, V>(val map: ObjectMap<Any, Any?>) {
    companion object {
        @JvmStatic
        fun newMap() = MultiValueMap<Nothing, Nothing>(ObjectMap())

        /**
         * Removes and returns the first value stored for [key].
         */
        @JvmStatic
        fun removeFirst(map: ObjectMap<Any, Any?>, key: Key): Any? {
            val values = map.get(key) ?: return null
            return if (values is ValueList<*>) {
                // An empty list under key raises NoSuchElementException instead of returning null.
                if (values.isEmpty()) throw NoSuchElementException("List is empty.")
                // The value removed is the one added first for key.
                0.let { index ->
                    values.get(index).also { values.removeAt(index) }
                }.also {
                    if (values.isEmpty()) map.remove(key)
                    // Example: [a, b] returns a and leaves b stored as a plain value, not a
                    // one-element list.
                    if (values.size == 1) map.put(key, values.first())
                }
            } else {
                map.remove(key)
                values
            }
        }

        /**
         * Collects all values of the map into one list, expanding keys that hold several values.
         */
        @JvmStatic
        fun ObjectMap<Any, Any?>.flattenValues(): ValueList<out Any?> {
            // An empty map returns the shared EmptyValues.EMPTY without allocating.
            if (isEmpty()) return EmptyValues.EMPTY
            val result = ValueList<Any?>()
            val slotValues = values
            val groups = metadata
            val lastIndex = groups.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var slots = groups[groupIndex]
                    // Groups whose slots are all empty or deleted are skipped.
                    if (slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // For earlier groups the difference is negative, its inverse non-negative
                        // and ushr 31 gives 0, so 8 slots; at lastIndex the inverse is -1, giving
                        // 1, so 7 slots.
                        val slotCount = 8 - (groupIndex - lastIndex).inv().ushr(31)
                        for (slot in 0 until slotCount) {
                            // Tests whether the lowest metadata byte has its high bit clear; the
                            // shift at the loop's end brings the next slot's byte down.
                            if (slots and 0xffL < 128L) {
                                val value = slotValues[(groupIndex shl 3) + slot]
                                if (value is ValueList<*>) {
                                    if (!value.isEmpty()) {
                                        // A nested list is bulk-copied after growing storage if
                                        // needed, so {k1: x, k2: [y, z]} flattens to x, y, z in
                                        // slot order.
                                        val newSize = result.size + value.size
                                        val content = result.content
                                        if (content.size < newSize) {
                                            result.resizeStorage(newSize, content)
                                        }
                                        value.content.copyInto(result.content, result.size, 0, value.size)
                                        result.size += value.size
                                    }
                                } else {
                                    result.add(value)
                                }
                            }
                            slots = slots shr 8
                        }
                        // A group with fewer than eight slots is the last one, so the walk ends
                        // there.
                        if (slotCount != 8) return result
                    }
                    if (groupIndex == lastIndex) return result
                    groupIndex++
                }
            }
            return result
        }

        /**
         * Maps key to value. If the key already has a value, the values are kept together in a [ValueList].
         */
        @JvmStatic
        fun put(map: ObjectMap<Any, Any?>, key: Any, value: Any) {
            val i = map.indexOf(key)
            val isNew = i < 0
            val existing = if (isNew) null else map.values[i]
            val valueVal = when {
                // A stored null is treated like a missing value and simply overwritten.
                existing == null -> value
                existing is ValueList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (existing as ValueList<Any?>).also { it.add(value) }
                }
                else -> {
                    ValueList<Any?>(2).apply {
                        add(existing)
                        add(value)
                    }
                }
            }
            if (isNew) {
                // A negative index from indexOf is inverted to get the slot to fill: -5 becomes 4.
                val index = i.inv()
                map.keys[index] = key
                map.values[index] = valueVal
            } else {
                map.values[i] = valueVal
            }
        }

        /**
         * Removes every value stored for [key] that matches [function].
         */
        @JvmStatic
        inline fun ObjectMap<Any, Any?>.removeIf(key: Key, function: (Any?) -> Boolean) {
            get(key)?.run {
                when (this) {
                    is ValueList<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val list = this as ValueList<Any?>
                        val size = list.size
                        val content = list.content
                        var removed = 0
                        // Kept values are moved down over the removed ones.
                        for (index in 0 until size) {
                            // Each value is copied before it is tested: [a, b, c] with b matching
                            // ends as [a, c] with removed at 1.
                            content[index - removed] = content[index]
                            if (function(content[index])) {
                                removed++
                            }
                        }
                        // The freed tail slots are nulled so the list keeps no stale references.
                        Arrays.fill(content, size - removed, size, null)
                        list.size -= removed
                        if (list.isEmpty()) this@removeIf.remove(key)
                        // As in removeFirst, an emptied list drops the key and a single remaining
                        // value is unwrapped.
                        if (list.size == 1) this@removeIf.put(key, list.first())
                    }
                    else -> {
                        if (function(this)) {
                            this@removeIf.remove(key)
                        }
                    }
                }
            }
        }
    }
}
