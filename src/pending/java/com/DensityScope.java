/*
 * Converts among dp, px and sp using the density and font scale an implementer supplies. Sp values
 * go through a non-linear FontScaleConverter when the font scale is at least 1.03, falling back to
 * plain multiplication or division otherwise. Sizes pack width and height as float bits in one
 * long.
 */
package com;

public interface DensityScope {
    float getDensity();

    float getFontScale();

    default float toPx(long sp) {
        if (!TextUnitTypes.isSameType(Timestamp.getType(sp), 4294967296L)) {
            Errors.reportIllegalState("Only Sp can convert to Px");
        }
        // Example: density 2, font scale 1 and 14 sp give 14 dp from spToPxRaw, then 28 px.
        return dpToPx(spToPxRaw(sp));
    }

    // 9205357640488583168L marks an unspecified size
    default long toPxSize(long dpSize) {
        if (dpSize != 9205357640488583168L) {
            float width = dpToPx(DpSizes.getWidth(dpSize));
            float height = dpToPx(DpSizes.getHeight(dpSize));
            long widthBits = Float.floatToRawIntBits(width);
            // width goes into the high 32 bits, height into the low 32 bits
            return (Float.floatToRawIntBits(height) & 4294967295L) | (widthBits << 32);
        }
        return 9205357640488583168L;
    }

    default long dpToSp(float value) {
        float[] table = FontScaleConverters.lookupTable;
        // At 1.03 or above the converter for that scale is used; if forScale returns null,
        // dividing by the font scale is the fallback.
        if (getFontScale() >= 1.03f) {
            FontScaleConverter converter = FontScaleConverters.forScale(getFontScale());
            return TextUnits.pack(4294967296L, converter != null ? converter.toSp(value) : value / getFontScale());
        }
        return TextUnits.pack(4294967296L, value / getFontScale());
    }

    default long pxSizeToDp(long pxSize) {
        if (pxSize == 9205357640488583168L) {
            return 9205357640488583168L;
        }
        // Unpacks the high 32 bits as width and the low 32 bits as height, the reverse of
        // toPxSize.
        return DpSizeFactory.create(pxToDp(Float.intBitsToFloat((int) (pxSize >> 32))), pxToDp(Float.intBitsToFloat((int) (pxSize & 4294967295L))));
    }

    default float spToPxRaw(long sp) {
        if (!TextUnitTypes.isSameType(Timestamp.getType(sp), 4294967296L)) {
            Errors.reportIllegalState("Only Sp can convert to Px");
        }
        float[] table = FontScaleConverters.lookupTable;
        if (getFontScale() >= 1.03f) {
            FontScaleConverter converter = FontScaleConverters.forScale(getFontScale());
            float value = Timestamp.getValue(sp);
            return converter != null ? converter.toDp(value) : value * getFontScale();
        }
        return Timestamp.getValue(sp) * getFontScale();
    }

    default long intPxToSp(int value) {
        return dpToSp(intPxToDp(value));
    }

    default long pxToSp(float f) {
        return dpToSp(pxToDp(f));
    }

    default float intPxToDp(int value) {
        return value / getDensity();
    }

    default float pxToDp(float value) {
        return value / getDensity();
    }

    default float dpToPx(float dp) {
        return getDensity() * dp;
    }

    default int dpToIntPx(float f) {
        float px = dpToPx(f);
        // Infinite results map to Integer.MAX_VALUE; otherwise Math.round applies, so density 1.5
        // times 3 dp is 4.5 px, giving 5.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }
}
