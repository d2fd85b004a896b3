/*
 * Formats one map entry as an indented "key = value" line and prints byte arrays element by
 * element.
 */
package com

val FORMATTER = { entry: Map.Entry<TypedKeyStore.Key<*>, Any?> ->
    val value = entry.value
    val converted = when (value) {
        is ByteArray -> value.joinToString(", ", "[", "]")
        else -> entry.value.toString()
    }
    "  ${entry.key.name} = $converted"
}
