/*
 * Static helpers that add elements to, or remove them from, mutable collections in place.
 * Predicate removal either walks an iterator and deletes as it goes, or, for random-access lists,
 * shifts kept elements forward and then cuts off the leftover tail. The last-element helpers
 * either throw or return null when the list is empty.
 */
package com

import java.util.AbstractList
import java.util.NoSuchElementException
import java.util.RandomAccess

open class MutableCollectionUtils : ListSorter() {
    companion object {
        @JvmStatic
        public fun <T> addAllFrom(
            iterable: Iterable<T>,
            collection: MutableCollection<in T>
        ) {
            // A Collection is handed to addAll in one call; other iterables are added element by
            // element.
            if (iterable is Collection<*>) {
                collection.addAll(iterable as Collection<T>)
            } else {
                for (element in iterable) {
                    collection.add(element)
                }
            }
        }

        @JvmStatic
        fun <T> addAllArray(collection: MutableCollection<in T>, elements: Array<out T>) {
            val list = elements.asList()
            collection.addAll(list)
        }

        @JvmStatic
        public fun <T> removeMatching(
            iterable: MutableIterable<T>,
            function: (T) -> Boolean,
            removeWhen: Boolean
        ): Boolean {
            val iterator = iterable.iterator()
            var removed = false
            while (iterator.hasNext()) {
                val element = iterator.next()
                // Removes each element whose test result equals removeWhen, so passing false keeps
                // only the matches; the result is true if anything was removed.
                if (function(element) == removeWhen) {
                    iterator.remove()
                    removed = true
                }
            }
            return removed
        }

        @JvmStatic
        fun <T> removeAllWhere(list: MutableList<T>, function: (T) -> Boolean) {
            // Lists without random access fall back to iterator removal instead of indexed reads
            // and writes.
            if (list !is RandomAccess) {
                removeMatching(list, function, true)
                return
            }
            // Kept elements are copied down to writeIndex, and index then marks where the tail
            // starts. For example, removing even values from [1,2,3,4] moves 1 and 3 into slots 0
            // and 1 and sets index to 2.
            var index = 0
            val lastIndex = ListBuilder.getLastIndex(list)
            if (lastIndex >= 0) {
                var writeIndex = 0
                while (true) {
                    val element = list[index]
                    if (!function(element)) {
                        if (writeIndex != index) {
                            list[writeIndex] = element
                        }
                        writeIndex++
                    }
                    if (index == lastIndex) {
                        index = writeIndex
                        break
                    }
                    index++
                }
            }
            // Trims from the end so each removeAt drops the last element and nothing shifts; in
            // the example, slots 3 and 2 go, leaving [1,3].
            if (index < list.size) {
                while (true) {
                    val last = list.size - 1
                    list.removeAt(last)
                    if (last == index) {
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun removeLastElement(list: ArrayList<*>) {
            // Throws NoSuchElementException on an empty list.
            if (list.isEmpty()) {
                throw NoSuchElementException("List is empty.")
            } else {
                list.removeAt(list.size - 1)
            }
        }

        @JvmStatic
        fun <T> removeLastOrNull(list: AbstractList<T>): T? {
            // Returns null on an empty list, otherwise the removed last element.
            return if (list.isEmpty()) {
                null
            } else list.removeAt(list.size - 1)
        }
    }
}
