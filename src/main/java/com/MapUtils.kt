package com

/** Map builders as the recovered Java (and TokenValidatorInterceptor) call them. */
object MapUtils {
    /** A mutable map of the two entries, in order (= AnalyticsEventMapFactory.create: an analytics event's base parameters). */
    @JvmStatic
    fun mutableMapOf(key1: String, value1: Any?, key2: String, value2: Any?): MutableMap<String, Any?> =
        AnalyticsEventMapFactory.create(key1, value1, key2, value2)

    @JvmStatic
    fun <K, V> toMap(pairs: List<Pair<K, V>>): Map<K, V> = pairs.toMap()
}
