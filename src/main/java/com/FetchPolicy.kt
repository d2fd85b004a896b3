package com

/**
 * How a repository answers: [Any] from its cache when it holds the answer, else it loads and
 * caches; [Internal] always loads and leaves the cache alone; [Partner] always loads and caches.
 */
enum class FetchPolicy {
    Any,
    Internal,
    Partner,
}
