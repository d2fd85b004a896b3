/*
 * Wraps a verbatim string as a TtsAnnotation with value equality: instances holding the same
 * string compare equal and share a hash code.
 */
package com

class VerbatimTtsAnnotation(
    val verbatim: String
) : TtsAnnotation() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerbatimTtsAnnotation) return false
        if (verbatim != other.verbatim) return false

        return true
    }

    override fun hashCode(): Int {
        return verbatim.hashCode()
    }

    override fun toString(): String {
        return "VerbatimTtsAnnotation(verbatim=$verbatim)"
    }
}
