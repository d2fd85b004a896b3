/*
 * Holds a button's title, right icon, loading flag and click handler, with equality, hashing and
 * toString written by hand. showDivider is always true, and toString prints counter and leftIcon
 * as null.
 */
package com

class FabButton(
    val title: String?,
    val rightIcon: Icon?,
    val isLoading: Boolean,
    val onClick: () -> Unit,
) {
    val showDivider = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FabButton) return false
        return title == other.title &&
            rightIcon == other.rightIcon &&
            showDivider == other.showDivider &&
            isLoading == other.isLoading &&
            onClick == other.onClick
    }

    override fun hashCode(): Int {
        // counter and leftIcon are always null, so they only add a factor of 31 each
        val titleHash = (title?.hashCode() ?: 0) * 961
        val result =
            HashCodes.combine(
                HashCodes.combine((titleHash + (rightIcon?.hashCode() ?: 0)) * 961, 31, showDivider),
                31,
                isLoading,
            )
        // The onClick hash is added last and is not multiplied by 31.
        return onClick.hashCode() + result
    }

    override fun toString(): String =
        "FabButton(title=" + title + ", counter=null, rightIcon=" + rightIcon + ", leftIcon=null, showDivider=" +
            showDivider + ", isLoading=" + isLoading + ", onClick=" + onClick + ")"

    /**
     * As a data class, Icon's equality includes its own onClick lambda, which is also compared by
     * identity.
     */
    data class Icon(
        val icon: IconSpec,
        val onClick: () -> Unit,
    )
}
