/*
 * Converts a color space of this program into an android.graphics.ColorSpace. Named spaces are
 * matched by equality against ColorSpaces first, and the BT.2020 HLG and PQ spaces only on API 34
 * and up. An unmatched Rgb space is rebuilt from its name, primaries, white point and either
 * parametric or function-based transfer, and anything else becomes sRGB.
 */
package com

import android.graphics.ColorSpace
import android.os.Build
import java.util.function.DoubleUnaryOperator

fun toAndroidColorSpace(space: com.ColorSpace): ColorSpace {
    var colorSpace: ColorSpace?
    if (space == ColorSpaces.Srgb) {
        colorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
    } else if (space == ColorSpaces.Aces) {
        colorSpace = ColorSpace.get(ColorSpace.Named.ACES)
    } else if (space == ColorSpaces.Acescg) {
        colorSpace = ColorSpace.get(ColorSpace.Named.ACESCG)
    } else if (space == ColorSpaces.AdobeRgb) {
        colorSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
    } else if (space == ColorSpaces.Bt2020) {
        colorSpace = ColorSpace.get(ColorSpace.Named.BT2020)
    } else if (space == ColorSpaces.Bt709) {
        colorSpace = ColorSpace.get(ColorSpace.Named.BT709)
    } else if (space == ColorSpaces.CieLab) {
        colorSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB)
    } else if (space == ColorSpaces.CieXyz) {
        colorSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ)
    } else if (space == ColorSpaces.DciP3) {
        colorSpace = ColorSpace.get(ColorSpace.Named.DCI_P3)
    } else if (space == ColorSpaces.DisplayP3) {
        colorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
    } else if (space == ColorSpaces.ExtendedSrgb) {
        colorSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
    } else if (space == ColorSpaces.LinearExtendedSrgb) {
        colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
    } else if (space == ColorSpaces.LinearSrgb) {
        colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
    } else if (space == ColorSpaces.Ntsc1953) {
        colorSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953)
    } else if (space == ColorSpaces.ProPhotoRgb) {
        colorSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
    } else {
        // SmpteC is the last named check; a null here moves the search on to the newer spaces and
        // then the Rgb rebuild.
        colorSpace = if (space == ColorSpaces.SmpteC) ColorSpace.get(ColorSpace.Named.SMPTE_C) else null
    }
    if (colorSpace != null) {
        return colorSpace
    }
    // BT2020_HLG and BT2020_PQ are looked up only from API 34, so on older versions those spaces
    // drop through to the Rgb path or sRGB.
    if (Build.VERSION.SDK_INT >= 34) {
        if (space == ColorSpaces.Bt2020Hlg) {
            colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_HLG)
        } else if (space == ColorSpaces.Bt2020Pq) {
            colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_PQ)
        } else {
            colorSpace = null
        }
        if (colorSpace != null) {
            return colorSpace
        }
    }
    if (space is Rgb) {
        // The white point is handed to the platform as the array produced by toXyz.
        val whitePoint = space.whitePoint.toXyz()
        val params = space.transferParameters
        val transferParameters = if (params != null) {
            ColorSpace.Rgb.TransferParameters(params.a, params.b, params.c, params.d, params.e, params.f, params.gamma)
        } else {
            null
        }
        // With transfer parameters the parametric constructor is used; without them the raw oetf
        // and eotf are wrapped as DoubleUnaryOperator and the min..max range is carried over.
        if (transferParameters != null) {
            return ColorSpace.Rgb(space.name, space.primaries, whitePoint, transferParameters)
        }
        val oetf = space.oetfOrig
        val eotf = space.eotfOrig
        return ColorSpace.Rgb(
            space.name,
            space.primaries,
            whitePoint,
            DoubleUnaryOperator { oetf.invoke(it) },
            DoubleUnaryOperator { eotf.invoke(it) },
            space.min,
            space.max
        )
    }
    // Any space that is neither matched above nor an Rgb falls back to sRGB.
    return ColorSpace.get(ColorSpace.Named.SRGB)
}
