package com

object ActiveStateChecker {
    // Compacts the backing map, then returns the set only if it still holds entries.
    fun retainIfNonEmpty(i: ImmutableSet): ImmutableSet {
        val map = i.map
        map.compact()
        // An emptied set is swapped for the shared EMPTY instance.
        return if (map.size > 0) i else ImmutableSet.EMPTY
    }
}
