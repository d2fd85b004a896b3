/*
 * Holds one frame's start time, UI duration, jank flag and a list of states, and compares
 * instances by value over all four. The timing fields and the flag are mutable, while states is
 * fixed at construction.
 */
package com

open class FrameData(
    val states: List<Any>
) {
    var frameStartNanos: Long = 0L
    var frameDurationUiNanos: Long = 0L
    var isJank: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // FrameData, even when every field matches.
        if (javaClass != other?.javaClass) return false
        other as FrameData
        if (frameStartNanos != other.frameStartNanos) return false
        if (frameDurationUiNanos != other.frameDurationUiNanos) return false
        if (isJank != other.isJank) return false
        if (states != other.states) return false
        return true
    }

    override fun hashCode(): Int {
        var result = frameStartNanos.hashCode()
        result = 31 * result + frameDurationUiNanos.hashCode()
        result = 31 * result + isJank.hashCode()
        result = 31 * result + states.hashCode()
        return result
    }

    override fun toString(): String {
        return "FrameData(frameStartNanos=$frameStartNanos, frameDurationUiNanos=$frameDurationUiNanos, " +
            "isJank=$isJank, states=$states)"
    }
}
