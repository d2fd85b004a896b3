/*
 * Caches composable content for each item key in keyToSlot. contentFor reuses a slot's content
 * only while that slot's index and content type still match. Otherwise it replaces the slot, so
 * the content is built anew. getContentType prefers the cached slot and falls back to asking the
 * item provider.
 */
package com

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable

class LazyItemsCache(
    val stateHolder: StateHolder,
    val itemProvider: TakeProfitLog,
) {
    val keyToSlot: sU1<Any, Slot> = CacheFactory.create()

    fun contentFor(index: Int, key: Any, contentType: Any?): @Composable () -> Unit {
        val slot = keyToSlot.d(key)
        if (slot != null && slot.index == index && slot.contentType == contentType) {
            // The content lambda is built on the first request and stored on the slot, so later
            // calls return the same instance.
            return slot.content ?: o10(true, 818252804, SlotContent(this, slot)).also { slot.content = it }
        } else {
            // A stale slot under the same key is overwritten, which drops its cached content.
            val newSlot = Slot(index, key, contentType)
            keyToSlot.m(key, newSlot)
            return newSlot.content ?: o10(true, 818252804, SlotContent(this, newSlot)).also { newSlot.content = it }
        }
    }

    fun getContentType(key: Any?): Any? {
        if (key != null) {
            val slot = keyToSlot.d(key)
            if (slot != null) return slot.contentType

            // Not cached yet: ask the item provider directly.
            val provider: LazyLayoutItemProvider = itemProvider.invoke()
            val index = provider.getIndex(key)
            // An index of -1 means the provider does not know the key, so the method falls through
            // and returns null.
            if (index != -1) {
                return provider.getContentType(index)
            }
        }
        return null
    }

    inner class Slot(
        var index: Int,
        val key: Any,
        val contentType: Any?,
    ) {
        var content: o10? = null
    }
}
