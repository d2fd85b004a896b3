/*
 * Value-like frame keyed only by an optional group offset; the source info passed to the
 * constructor is accepted but never kept.
 */
package com

class ComposeStackTraceFrame(
    sourceInfo: OverlayContainer,
    @JvmField val groupOffset: Int?
) {
    /**
     * sourceInfo is not stored, so equality compares groupOffset alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeStackTraceFrame) return false
        return groupOffset == other.groupOffset
    }

    /**
     * Null offsets hash to 0 and compare equal, consistent with equals.
     */
    override fun hashCode(): Int = groupOffset?.hashCode() ?: 0

    override fun toString() = "ComposeStackTraceFrame(sourceInfo=" + null + ", groupOffset=" + groupOffset + ")"
}
