/*
 * Adapts grid interval content to a lazy-layout item provider: the item count is the size of
 * content's interval list, keys come from keyMapper with a fallback to content, and each item is
 * composed inside a pinnable wrapper. To compose a global index, h finds the interval holding it,
 * subtracts that interval's startIndex and invokes the interval's item lambda. Equality and hash
 * code depend only on content, so providers with equal content compare equal even when stateHolder
 * or keyMapper differ.
 */
package com

import androidx.compose.runtime.Composer

public class LazyItemProvider2(
    val stateHolder: SpringConfig,
    content: GridIntervalContent,
    val keyMapper: androidx.compose.foundation.lazy.layout.g
) : androidx.compose.foundation.lazy.layout.c {

    val content: androidx.compose.foundation.lazy.layout.b<GridInterval> = content

    override fun a(): Int {
        return content.h().size
    }

    override fun c(key: Any): Int {
        return keyMapper.c(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider2) {
            return false
        }
        return content == other.content
    }

    override fun g(index: Int): Any {
        val key = keyMapper.a(index)
        // Indexes with no mapped key fall back to content's own key for that index.
        if (key == null) {
            return content.i(index)
        }
        return key
    }

    override fun h(index: Int, key: Any, composer: Composer, changed: Int) {
        val composerImpl = composer.startRestartGroup(-1201380429)
        // Change flags for index, key and this provider
        val dirty = (if (composerImpl.changed(index)) 4 else 2) or changed or
            (if (composerImpl.changedInstance(key)) 32 else 16) or
            (if (composerImpl.changed(this)) 256 else 128)
        // The masked value equals 146 only when index, key and this all carry their unchanged
        // flags (2, 16, 128) and bit 0 is clear; for example dirty = 2 or 16 or 128 = 146.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            PinnableItems.pinnableItem(
                key,
                index,
                stateHolder.pinnedItems,
                ComposeUtils2.composableLambda(1142237095, true, { first: Any?, second: Any? ->
                    val itemComposer = first as Composer
                    val itemChanged = (second as Number).toInt()
                    // The same test for the item lambda: bits 0 and 1 masked equal to 2 means
                    // unchanged with bit 0 clear.
                    if (itemComposer.shouldExecute((itemChanged and 3) != 2, itemChanged and 1)) {
                        val intervals = content.h()
                        val interval = intervals.get(index)
                        // Index is global across intervals; an interval with startIndex 10 gets
                        // localIndex 3 for index 13.
                        val localIndex = index - interval.startIndex
                        (interval.value as GridInterval).item.invoke(ItemsProvider.INSTANCE, localIndex, itemComposer, 0)
                    } else {
                        itemComposer.skipToGroupEnd()
                    }
                    Unit
                }, composerImpl),
                composerImpl,
                dirty shr 3 and 0xe or 0xc00 or (dirty shl 3 and 0x70)
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // The restart lambda recomposes the same index and key, passing changed or 1 through
            // w.a.
            restartScope.updateScope({ nextComposer: Composer, _: Int ->
                h(index, key, nextComposer, androidx.compose.runtime.w.a(changed or 1))
            })
        }
    }

    /**
     * The hash follows content only, matching equals.
     */
    override fun hashCode(): Int {
        return content.hashCode()
    }
}
