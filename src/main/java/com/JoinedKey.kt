package com

internal data class JoinedKey constructor(
    val left: Int?,
    val right: Any?
) {
    /**
     * Equal keys must hash alike; enum values hash by position rather than identity.
     */
    override fun hashCode(): Int {
        val right = right
        // Enums hash by ordinal so the key does not depend on identity hash codes.
        return left.hashCode() * 31 + when (right) {
            is Enum<*> -> right.ordinal
            null -> 0
            else -> right.hashCode()
        }
    }

    /**
     * Spelled out so the text stays readable whatever right holds.
     */
    override fun toString(): String {
        return "JoinedKey(left=$left, right=$right)"
    }
}
