/*
 * Array helpers that mirror Kotlin standard functions: equality search, conversion to a list, set
 * or sequence, and joining into text.
 */
package com

/**
 * An empty array gives the empty sequence. Otherwise each iteration starts a fresh array iterator,
 * so the sequence can be iterated more than once.
 */
fun <T> Array<T>.asSequence(): Sequence<T> = when {
    isEmpty() -> emptySequence()
    else -> Sequence { this.iterator() }
}

operator fun Array<*>.contains(element: Any?): Boolean = indexOf(element) >= 0

fun <T : Any> Array<out T?>.filterNotNull(): ArrayList<T> {
    val destination = ArrayList<T>()
    for (element in this) if (element != null) destination.add(element)
    return destination
}

fun <T> Array<out T>.first(): T {
    if (isEmpty()) throw NoSuchElementException("Array is empty.")
    return this[0]
}

/**
 * For an empty array this is 0..-1, an empty range.
 */
val IntArray.indices: IntRange
    get() = 0..size - 1

fun <T> Array<out T>.getOrNull(index: Int): T? =
    if (index >= 0 && index <= lastIndex) this[index] else null

/**
 * A null element is matched with an == null check. Any other element uses equals, and the first
 * match is returned, or -1 when nothing matches.
 */
fun Array<*>.indexOf(element: Any?): Int {
    if (element == null) {
        for (index in indices) {
            if (this[index] == null) return index
        }
    } else {
        for (index in indices) {
            if (element == this[index]) return index
        }
    }
    return -1
}

fun IntArray.joinIntsToString(
    separator: CharSequence,
    transform: ((Int) -> String)? = null
): String {
    val buffer = StringBuilder()
    buffer.append("")
    var count = 0
    for (element in this) {
        // The pre-increment puts the separator before every element except the first, so [1,2,3]
        // with ", " gives "1, 2, 3".
        if (++count > 1) buffer.append(separator)
        if (transform != null) {
            buffer.append(transform(element))
        } else {
            buffer.append(element.toString())
        }
    }
    buffer.append("")
    return buffer.toString()
}

fun <T> Array<out T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    transform: PairFormatter? = null
): String {
    val buffer = StringBuilder()
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        if (++count > 1) buffer.append(separator)
        buffer.appendElement(element, transform)
    }
    buffer.append(postfix)
    return buffer.toString()
}

/**
 * Scans down from lastIndex, so the highest matching index wins.
 */
fun Array<*>.lastIndexOf(element: Any?): Int {
    if (element == null) {
        for (index in lastIndex downTo 0) {
            if (this[index] == null) return index
        }
    } else {
        for (index in lastIndex downTo 0) {
            if (element == this[index]) return index
        }
    }
    return -1
}

internal fun <T> Array<out T>.addAllTo(set: HashSet<T>) {
    for (item in this) {
        set.add(item)
    }
}

fun <T> Array<out T>.toList(): List<T> {
    // Sizes 0 and 1 use compact lists; larger arrays pass through ArrayCollection into a new
    // ArrayList.
    return when (size) {
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> ArrayList(ArrayCollection(this, false))
    }
}

fun <T> Array<out T>.toSet(): Set<T> {
    // Larger arrays fill a LinkedHashSet presized with mapCapacity, which keeps first-seen order
    // and drops duplicates: [a,b,a] gives {a,b}.
    return when (size) {
        0 -> emptySet()
        1 -> setOf(this[0])
        else -> LinkedHashSet<T>(mapCapacity(size)).also { addAllTo(it) }
    }
}
