package com

import java.util.Collections

object SingletonUtils {
    /**
     * Marks the builder read-only, then returns the builder itself when it holds items and the
     * shared EMPTY builder when its count is zero.
     */
    fun releaseOrEmpty(ib: CollectionBuilder<*>): CollectionBuilder<*> {
        ib.ensureMutable()
        ib.readOnly = true
        return if (ib.count > 0) ib else CollectionBuilder.EMPTY
    }
    
    fun createEmpty(): CollectionBuilder<*> = CollectionBuilder<Any?>(null)
    
    fun <T> wrapInList(item: T): List<T> {
        return Collections.singletonList(item)
    }
}
