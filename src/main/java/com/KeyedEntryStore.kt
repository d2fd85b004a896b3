/*
 * Keeps one WorkSpecToken per WorkGenerationalId in an insertion-ordered map. Every read and write
 * is guarded by a single lock object, so calls from different threads act on one consistent map.
 * getOrCreate returns the same token for an id until remove or removeMatching drops it.
 */
package com

import java.util.LinkedHashMap

class KeyedEntryStore {
    val lock = Any()
    val entries = LinkedHashMap<WorkGenerationalId, WorkSpecToken>()

    fun remove(workGenerationalId: WorkGenerationalId): WorkSpecToken? {
        synchronized(lock) {
            return entries.remove(workGenerationalId)
        }
    }

    fun removeMatching(workSpecId: String): List<WorkSpecToken> {
        synchronized(lock) {
            // Matches are gathered first and removed afterwards, because removing from entries
            // while iterating it would throw ConcurrentModificationException.
            val matching = LinkedHashMap<WorkGenerationalId, WorkSpecToken>()
            for ((key, value) in entries) {
                if (key.workSpecId == workSpecId) {
                    matching[key] = value
                }
            }
            for (key in matching.keys) {
                entries.remove(key)
            }
            return matching.values.toList()
        }
    }

    /**
     * Check and insert happen under one lock, so two callers with the same id get the same token.
     */
    fun getOrCreate(id: WorkGenerationalId): WorkSpecToken {
        synchronized(lock) {
            var workSpecToken = entries[id]
            if (workSpecToken == null) {
                workSpecToken = WorkSpecToken(id)
                entries[id] = workSpecToken
            }
            return workSpecToken
        }
    }
}
