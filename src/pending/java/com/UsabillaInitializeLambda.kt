/*
 * Takes a StoredItemsHandler from the SDK internals' initializer and suspends while a
 * StoredItemsCollector collects its stored-items flow.
 */
package com

import com.usabilla.sdk.ubform.UsabillaInternal

class UsabillaInitializeLambda(private val usabillaInternal: UsabillaInternal) {

    suspend fun run() {
        val handler = usabillaInternal.j.initializer.invoke() as StoredItemsHandler
        handler.storage.getAll().collect(StoredItemsCollector(StoredItemsMapper, handler))
    }
}
