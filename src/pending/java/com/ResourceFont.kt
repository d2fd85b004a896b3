/*
 * Describes a font loaded from a resource id with a given weight and loading settings, and a fixed
 * normal style and blocking strategy. Equality compares resId, weight and settings.
 */
package com

internal class ResourceFont(
    val resId: Int,
    override val weight: FontWeight,
    val settings: FontLoadingSettings
) : Font {
    // Resource fonts always use the normal style.
    override val style: Int
        get() = 0

    // Resource fonts are always loaded blocking.
    override val loadingStrategy: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ResourceFont) {
            if (resId == other.resId && weight == other.weight && settings == other.settings) {
                return true
            }
        }
        return false
    }

    /**
     * This hash mixes weight.weight and the two constant getters, and it hashes settings.entries
     * rather than settings itself.
     */
    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + weight.weight
        result = 31 * result + style
        result = 31 * result + loadingStrategy
        result = 31 * result + settings.entries.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is fixed as Normal and Blocking, matching the constant 0 returned by style and
        // loadingStrategy.
        return "ResourceFont(resId=" + resId + ", weight=" + weight + ", style=Normal, loadingStrategy=Blocking)"
    }
}
