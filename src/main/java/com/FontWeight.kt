package com

/**
 * Describes the thickness of the glyphs in the font, as an integer between 1 and 1000.
 * The larger the number, the thicker the weight.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    companion object {
        /** Normal / regular / plain  */
        val Normal = FontWeight(400)

        /** Medium  */
        val Medium = FontWeight(500)

        /** Semi-bold  */
        val SemiBold = FontWeight(600)

        /** Bold  */
        val Bold = FontWeight(700)

        /**
         * These aliases are the same instances, so W400 == Normal and W400 === Normal both hold.
         */
        val W400 = Normal

        val W500 = Medium

        val W700 = Bold

        /**
         * All the fixed FontWeight values in a list, from thinnest to thickest.
         */
        val values =
            listOf(
                FontWeight(100), FontWeight(200), FontWeight(300), W400, W500, SemiBold, W700,
                FontWeight(800), FontWeight(900)
            )
    }

    init {
        // Weights outside 1..1000 throw IllegalArgumentException when built, so FontWeight(0)
        // fails.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    override fun compareTo(other: FontWeight): Int =
        weight.compareTo(other.weight)

    /**
     * Equality depends only on weight, so FontWeight(700) equals Bold, which matches compareTo and
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    override fun hashCode(): Int = weight

    override fun toString() =
        "FontWeight(weight=$weight)"
}
