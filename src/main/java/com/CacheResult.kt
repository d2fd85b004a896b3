package com

/** What an edit of a cached entry did: no entry under the key, a new value stored, or nothing changed. */
enum class CacheResult {
    KEY_NOT_FOUND,
    UPDATED,
    SAME_IGNORED,
}
