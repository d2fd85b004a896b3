package com

class Version : Comparable<Version> {
    // 2.1.21 packed as (major shl 16) or (minor shl 8) or patch
    val code: Int = 131349

    /**
     * Subtraction cannot overflow because codes stay well within Int range.
     */
    override fun compareTo(other: Version): Int = code - other.code
    override fun equals(other: Any?): Boolean = this === other || other is Version && code == other.code
    override fun hashCode(): Int = code
    /**
     * Must match code: 2 shl 16 + 1 shl 8 + 21 = 131349.
     */
    override fun toString(): String = "2.1.21"

    companion object {
        val CURRENT = Version()
    }
}
