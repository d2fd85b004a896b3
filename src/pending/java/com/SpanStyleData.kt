/*
 * Holds one text span's style: a color value that bundles color, brush and alpha, plus font
 * settings, spacing, shift, transform, locale, background, decoration, shadow, platform style and
 * draw style. Equality is split into two groups. hasSameLayout checks font size, weight, style,
 * synthesis, family and features, spacing, shift, transform, locale, background and platform
 * style. hasSamePaint checks color, decoration, shadow and draw style. equals needs both groups to
 * match, and hashCode uses every field. mergeWith lays another style over this one through TN2.a.
 */
package com

/**
 * The primary constructor is internal, so code outside the module builds styles through the
 * Long-color constructor below, which always leaves drawStyle null.
 */
class SpanStyleData internal constructor(
    val color: FZ2,
    val fontSize: Long,
    val fontWeight: FontWeight?,
    val fontStyle: iZ0?,
    val fontSynthesis: jZ0?,
    val fontFamily: PositionMapper?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: Vy?,
    val textGeometricTransform: IZ2?,
    val localeList: rE1?,
    val background: Long,
    val textDecoration: IntValueWrapper?,
    val shadow: Shadow?,
    val platformStyle: uf2?,
    val drawStyle: yt0?,
) : DateBound.a {
    /**
     * Color is taken as a plain Long. A value equal to 16L maps to FZ2.a.a, and any other value is
     * wrapped by DZ. Size and spacing default to Timestamp.c, and background defaults to
     * ColorUtils.Unspecified.
     */
    constructor(
        color: Long = ColorUtils.Unspecified,
        fontSize: Long = Timestamp.c,
        fontWeight: FontWeight? = null,
        fontStyle: iZ0? = null,
        fontSynthesis: jZ0? = null,
        fontFamily: PositionMapper? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = Timestamp.c,
        baselineShift: Vy? = null,
        textGeometricTransform: IZ2? = null,
        localeList: rE1? = null,
        background: Long = ColorUtils.Unspecified,
        textDecoration: IntValueWrapper? = null,
        shadow: Shadow? = null,
        platformStyle: uf2? = null
    ) :
        this(
            if (color != 16L) DZ(color) else FZ2.a.a,
            fontSize,
            fontWeight,
            fontStyle,
            fontSynthesis,
            fontFamily,
            fontFeatureSettings,
            letterSpacing,
            baselineShift,
            textGeometricTransform,
            localeList,
            background,
            textDecoration,
            shadow,
            platformStyle,
            null
        )

    fun hasSameLayout(other: SpanStyleData): Boolean {
        if (this === other) return true

        // Size and letter spacing are packed Long values and are compared with Timestamp.a rather
        // than with ==.
        if (!Timestamp.a(fontSize, other.fontSize)) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (!Timestamp.a(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        // Background is checked in the layout group, through ColorUtils.c.
        if (!ColorUtils.c(background, other.background)) return false
        if (platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Has no same-instance shortcut and compares the color object and the three nullable drawing
     * fields with equals.
     */
    fun hasSamePaint(other: SpanStyleData): Boolean {
        if (color != other.color) return false
        if (textDecoration != other.textDecoration) return false
        if (shadow != other.shadow) return false
        if (drawStyle != other.drawStyle) return false
        return true
    }

    /**
     * A null other returns this instance unchanged. Otherwise other's color is passed as its three
     * parts along with all of its other fields, and TN2.a decides how they combine with this
     * style.
     */
    fun mergeWith(other: SpanStyleData?): SpanStyleData {
        if (other == null) return this

        // drawStyle is forwarded here even though the public constructor cannot set it.
        return TN2.a(
            this,
            other.color.a(),
            other.color.c(),
            other.color.o(),
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.platformStyle,
            other.drawStyle,
        )
    }

    /**
     * A same-instance comparison returns before either helper runs, and a non-SpanStyleData
     * argument is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyleData) return false
        return hasSameLayout(other) && hasSamePaint(other)
    }

    override fun hashCode(): Int {
        // The color is hashed by its three parts rather than as one object. Every other field
        // follows in declaration order, and each null field adds 0 before the next multiplication
        // by 31.
        var result = color.a().hashCode()
        result = 31 * result + (color.c()?.hashCode() ?: 0)
        result = 31 * result + color.o().hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        result = 31 * result + (fontStyle?.hashCode() ?: 0)
        result = 31 * result + (fontSynthesis?.hashCode() ?: 0)
        result = 31 * result + (fontFamily?.hashCode() ?: 0)
        result = 31 * result + (fontFeatureSettings?.hashCode() ?: 0)
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + (baselineShift?.hashCode() ?: 0)
        result = 31 * result + (textGeometricTransform?.hashCode() ?: 0)
        result = 31 * result + (localeList?.hashCode() ?: 0)
        result = 31 * result + background.hashCode()
        result = 31 * result + (textDecoration?.hashCode() ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (drawStyle?.hashCode() ?: 0)
        return result
    }

    /**
     * The label is SpanStyle, the color appears as separate color, brush and alpha entries, and
     * sizes and colors are formatted through Timestamp.d and ColorUtils.i.
     */
    override fun toString(): String {
        return "SpanStyle(" +
                "color=${ColorUtils.i(color.a())}, " +
                "brush=${color.c()}, " +
                "alpha=${color.o()}, " +
                "fontSize=${Timestamp.d(fontSize)}, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=$fontStyle, " +
                "fontSynthesis=$fontSynthesis, " +
                "fontFamily=$fontFamily, " +
                "fontFeatureSettings=$fontFeatureSettings, " +
                "letterSpacing=${Timestamp.d(letterSpacing)}, " +
                "baselineShift=$baselineShift, " +
                "textGeometricTransform=$textGeometricTransform, " +
                "localeList=$localeList, " +
                "background=${ColorUtils.i(background)}, " +
                "textDecoration=$textDecoration, " +
                "shadow=$shadow, " +
                "platformStyle=$platformStyle, " +
                "drawStyle=$drawStyle" +
                ")"
    }
}
