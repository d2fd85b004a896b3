/*
 * Adapts interval-based list content to LazyItemsSource. An absolute item index is mapped to its
 * interval and to an index local to that interval, and that local index is passed to the
 * interval's type or item lambda. Keys come from itemProvider first and fall back to the content's
 * default key. Equality and hashing depend only on intervalContent, so two providers over the same
 * content compare equal even when their state or providers differ.
 */
package com

import androidx.compose.runtime.Composable

class LazyItemProvider(
    private val itemScopeProvider: DealPosition,
    private val intervalContent: IntervalContent,
    private val lazyListState: androidx.compose.foundation.lazy.a,
    private val itemProvider: androidx.compose.foundation.lazy.layout.g
) : LazyItemsSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false

        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }

    override val itemCount: Int
        get() = intervalContent.itemIntervals().size

    override val itemScope: Hasher
        get() = this.itemProvider

    override val intervals: IntList2
        get() = intervalContent.getIntervals() ?: EmptyIntList


    override fun getKeyIndex(key: Any): Int {
        return itemProvider.c(key)
    }

    override fun getItemType(index: Int): Any? {
        val interval = intervalContent.itemIntervals().get(index)
        // For example, an interval starting at 10 with index 13 gives local index 3.
        val localIntervalIndex = index - interval.startIndex
        return interval.value.getType().invoke(localIntervalIndex)
    }

    override fun getListState(): androidx.compose.foundation.lazy.a {
        return lazyListState
    }

    override fun getItemKey(index: Int): Any {
        return itemProvider.a(index) ?: intervalContent.getDefaultKey(index)
    }

    @Composable
    override fun renderItem(index: Int, key: Any) {
        PinnableItem(key, index, itemScopeProvider.pinnedItems) {
            // Each entry's value is cast to IntervalContentEntry, whose item lambda receives the
            // list state and the local index worked out as in getItemType.
            val interval = intervalContent.intervalEntries.get(index)
            val localIntervalIndex = index - interval.startIndex
            (interval.value as IntervalContentEntry).item.invoke(
                lazyListState,
                localIntervalIndex
            )
        }
    }
}
