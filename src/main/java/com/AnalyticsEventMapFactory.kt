package com

/**
 * Builds the parameter map of an analytics event from its first two entries (usually "context"
 * and "object"); the map is mutable so the caller can add the rest.
 */
object AnalyticsEventMapFactory {
    @JvmStatic
    fun create(key1: String, value1: Any?, key2: String, value2: Any?): MutableMap<String, Any?> =
        linkedMapOf(key1 to value1, key2 to value2)

    @JvmStatic
    fun createEventMap(key1: String, value1: Any?, key2: String, value2: Any?) = create(key1, value1, key2, value2)

    @JvmStatic
    fun createMap(key1: String, value1: Any?, key2: String, value2: Any?) = create(key1, value1, key2, value2)

    @JvmStatic
    fun eventMap(key1: String, value1: Any?, key2: String, value2: Any?) = create(key1, value1, key2, value2)

    @JvmStatic
    fun mapOf(key1: String, value1: Any?, key2: String, value2: Any?) = create(key1, value1, key2, value2)

    @JvmStatic
    fun mutableMapOf(key1: String, value1: Any?, key2: String, value2: Any?) = create(key1, value1, key2, value2)

    @JvmStatic
    fun newEventMap(key1: String, value1: Any?, key2: String, value2: Any?) = create(key1, value1, key2, value2)
}
