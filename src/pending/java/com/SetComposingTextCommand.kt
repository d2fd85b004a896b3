/*
 * An edit command that writes its text into the buffer. It uses the d/e range when buffer.e() is
 * true and the b/c range otherwise. For non-empty text it calls g over the written span, then sets
 * the cursor from buffer.d() and newCursorPosition.
 */
package com

import kotlin.ranges.coerceIn

class SetComposingTextCommand(text: String, val newCursorPosition: Int) : Tx0 {

    val text: gk = gk(text)

    override fun a(buffer: hy) {
        if (buffer.e()) {
            val start = buffer.d
            val end = buffer.e
            buffer.f(text.b, start, end)
            if (text.b.isNotEmpty()) buffer.g(start, start + text.b.length)
        } else {
            val start = buffer.b
            val end = buffer.c
            buffer.f(text.b, start, end)
            if (text.b.isNotEmpty()) buffer.g(start, start + text.b.length)
        }

        val nextCursor = buffer.d()
        // A positive offset counts from d(): with d() = 5 and offset 1, the cursor is 5. Otherwise
        // it is measured back by the text length: offset 0 and length 3 give 2.
        val cursorPos =
            if (newCursorPosition > 0) nextCursor + newCursorPosition - 1
            else nextCursor + newCursorPosition - text.b.length
        // The cursor is clamped to 0..buffer.a.a(), so a large negative offset lands at 0.
        val coercedCursorPos = cursorPos.coerceIn(0, buffer.a.a())
        buffer.h(coercedCursorPos, coercedCursorPos)
    }

    /**
     * Equality and hashCode both use only the text string and newCursorPosition.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        if (text.b != other.text.b) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.b.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='${text.b}', newCursorPosition=$newCursorPosition)"
    }
}
