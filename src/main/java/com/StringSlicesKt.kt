/*
 * Inline extensions that call the standard drop, getOrNull, last, take and takeLast directly.
 * lastChar throws on an empty sequence.
 */
package com

inline fun String.dropChars(count: Int): String {
    return drop(count)
}

inline fun CharSequence.getCharOrNull(index: Int): Char? {
    return getOrNull(index)
}

inline fun CharSequence.lastChar(): Char {
    return last()
}

inline fun String.takeChars(count: Int): String {
    return take(count)
}

inline fun String.takeLastChars(count: Int): String {
    return takeLast(count)
}
