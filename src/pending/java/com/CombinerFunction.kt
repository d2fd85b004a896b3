/*
 * Acts as a two-argument function whose behavior is fixed by kind. Kind 0 folds a string
 * accumulator with one coroutine context element, and every other kind reports whether two entries
 * match. Both arguments are cast without checks, so arguments of the wrong type throw
 * ClassCastException.
 */
package com

import kotlin.coroutines.CoroutineContext

class CombinerFunction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // Joins coroutine context elements into a comma-separated description.
                val acc = first as String
                val element = second as CoroutineContext.Element
                // With an empty accumulator the element stands alone, so folding elements A then B
                // gives "A", then "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            else -> {
                // Compares two entries by id, type, status and span bounds.
                val left = first as EntryState
                val right = second as EntryState
                val leftSpan = left.span
                val rightSpan = right.span
                // Two null spans count as equal, because both safe calls yield null on each side.
                left.id == right.id && left.type == right.type && left.status == right.status &&
                    leftSpan?.start() == rightSpan?.start() && leftSpan?.end() == rightSpan?.end()
            }
        }
    }
}
