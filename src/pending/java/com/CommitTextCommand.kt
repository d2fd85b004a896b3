package com

/**
 * Replaces a range of the buffer with the text of [a] and then places the cursor
 * relative to the inserted text, offset by [b].
 */
class CommitTextCommand(val a: gk, val b: Int) : Tx0 {
    constructor(text: String, cursorPositionAfterOperation: Int) :
        this(gk(text), cursorPositionAfterOperation)

    override fun a(hy: hy0) {
        if (hy.e()) {
            hy.f(a.b, hy.d, hy.e)
        } else {
            hy.f(a.b, hy.b, hy.c)
        }

        val newCursor = hy.d()
        // With text "abc" and newCursor 10, b=1 gives 10, b=2 gives 11, b=0 gives 7 and b=-1 gives
        // 6. The result is then clamped to 0..hy.a.a().
        val newCursorPosition: Int = if (b > 0) {
            // When offset is greater than 0, it's a forward motion.
            newCursor + b - 1
        } else {
            // Backward motion.
            newCursor + b - a.b.length
        }.coerceIn(0, hy.a.a())
        hy.h(newCursorPosition, newCursorPosition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false

        // Only the text and the offset are compared, matching hashCode.
        if (a.b != other.a.b) return false
        if (b != other.b) return false

        return true
    }

    override fun hashCode(): Int {
        var result = a.b.hashCode()
        result = 31 * result + b
        return result
    }

    override fun toString(): String {
        return "CommitTextCommand(text='${a.b}', newCursorPosition=$b)"
    }
}
