/*
 * Implements DensityScope with a fixed density and font scale, and hands dp-to-sp and sp
 * conversions to a Curve. dpToSp packs its result with the unit tag that spToPxRaw checks before
 * it unpacks.
 */
package com

class DensityWithConverter(
    private val density: Float,
    private val fontScale: Float,
    private val converter: Curve
) : DensityScope {
    override fun getDensity(): Float {
        return density
    }

    override fun getFontScale(): Float {
        return fontScale
    }

    /**
     * Tags the value with the same unit bits that spToPxRaw checks for.
     */
    override fun dpToSp(dp: Float): Long {
        return TextUnit.pack(4294967296L, converter.convertDpToSp(dp))
    }

    override fun spToPxRaw(sp: Long): Float {
        // Rejects any packed value whose unit bits differ from the tag that dpToSp writes.
        if (Timestamp.unitType(sp) != 4294967296L) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        // Unpacks the float and maps it through the converter's convertSpToDp.
        return converter.convertSpToDp(
            Timestamp.value(
                sp
            )
        )
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is DensityWithConverter) {
            return false
        }
        // compareTo, unlike ==, treats NaN as equal to NaN and 0.0 as distinct from -0.0, which
        // matches hashCode.
        if (density.compareTo(obj.density) != 0) {
            return false
        }
        if (fontScale.compareTo(obj.fontScale) != 0) {
            return false
        }
        return converter == obj.converter
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(" +
                "density=" + this.density
                .toString() + ", fontScale=" + this.fontScale
                .toString() + ", converter=" + this.converter + ')'
    }

}
