/*
 * Maps one argument to a result chosen by caseIndex. Cases 0, 1 and 3 only check the argument's
 * type by casting it and return Unit. Case 2 halves a Float, and case 4 rebuilds a TextSpanStyle
 * from a saved list. Every other index wraps a FloatHolder's value in a FloatWrapper. In every
 * case, a null or wrongly typed argument fails at the cast.
 */
package com

class ResultMapper2(
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Each branch returns directly, so no case falls through to another.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                arg as Long
                return Unit
            }
            1 -> {
                arg as AccountsActionScope
                return Unit
            }
            2 -> {
                // For example, 3.0f becomes 1.5f.
                return (arg as Float) * 0.5f
            }
            3 -> {
                arg as List<*>
                return Unit
            }
            4 -> {
                // Restores a span style from its saved list form; index 5 is not saved and stays null.
                val values = arg as List<*>
                // A null color entry makes the !! below throw. The value false restores the
                // unspecified color, and any other entry must be an Int ARGB value, which is
                // converted through ColorConversions.
                val colorRaw = values.get(0)
                val color = (if (colorRaw != null) {
                    if (colorRaw == false) {
                        ColorValue(ColorValue.unspecified)
                    } else {
                        ColorValue(ColorConversions.fromArgb(colorRaw as Int))
                    }
                } else {
                    null
                })!!.value
                val textUnitRestore = TextSavers.textUnitSaver.restore
                val fontSizeRaw = values.get(1)
                // Font size goes through the text-unit saver. A null entry and a null restore
                // result both throw at !!, so this entry is required.
                val fontSize = (if (fontSizeRaw != null) textUnitRestore.invoke(fontSizeRaw) as TextUnitValue? else null)!!.packedValue
                val fontWeightRaw = values.get(2)
                // Here false and null both mean no font weight. Baseline shift, geometric
                // transform, locale list, text decoration and shadow below follow the same rule,
                // each with its own saver.
                val fontWeight = if (fontWeightRaw == false || fontWeightRaw == null) null
                else (TextSavers.fontWeightSaver.restore as (Any) -> Any?).invoke(fontWeightRaw) as TextFontWeight?
                val fontStyle = values.get(3) as TextFontStyle?
                val fontSynthesis = values.get(4) as TextFontSynthesis?
                val fontFeatureSettings = values.get(6) as String?
                val letterSpacingRaw = values.get(7)
                // Letter spacing follows the same required text-unit rule as font size, so a null
                // entry throws.
                val letterSpacing = (if (letterSpacingRaw != null) textUnitRestore.invoke(letterSpacingRaw) as TextUnitValue? else null)!!.packedValue
                val baselineShiftRaw = values.get(8)
                val baselineShift = if (baselineShiftRaw == false || baselineShiftRaw == null) null
                else (TextSavers.baselineShiftSaver.restore as (Any) -> Any?).invoke(baselineShiftRaw) as TextBaselineShift?
                val geometricTransformRaw = values.get(9)
                val geometricTransform = if (geometricTransformRaw == false || geometricTransformRaw == null) null
                else (TextSavers.geometricTransformSaver.restore as (Any) -> Any?).invoke(geometricTransformRaw) as TextGeometricTransform?
                val localeListRaw = values.get(10)
                val localeList = if (localeListRaw == false || localeListRaw == null) null
                else (TextSavers.localeListSaver.restore as (Any) -> Any?).invoke(localeListRaw) as TextLocaleList?
                val backgroundRaw = values.get(11)
                // Background is decoded like color: null throws, false gives the unspecified
                // color, and an Int is an ARGB value.
                val background = (if (backgroundRaw != null) {
                    if (backgroundRaw == false) {
                        ColorValue(ColorValue.unspecified)
                    } else {
                        ColorValue(ColorConversions.fromArgb(backgroundRaw as Int))
                    }
                } else {
                    null
                })!!.value
                val textDecorationRaw = values.get(12)
                val textDecoration = if (textDecorationRaw == false || textDecorationRaw == null) null
                else (TextSavers.textDecorationSaver.restore as (Any) -> Any?).invoke(textDecorationRaw) as TextDecorationValue?
                val shadowRaw = values.get(13)
                val shadow = if (shadowRaw == false || shadowRaw == null) null
                else (TextSavers.shadowSaver.restore as (Any) -> Any?).invoke(shadowRaw) as TextShadow?
                return TextSpanStyle(
                    color,
                    fontSize,
                    fontWeight,
                    fontStyle,
                    fontSynthesis,
                    null,
                    fontFeatureSettings,
                    letterSpacing,
                    baselineShift,
                    geometricTransform,
                    localeList,
                    background,
                    textDecoration,
                    shadow,
                    49184
                )
            }
            else -> {
                // Any caseIndex outside 0 to 4 lands here.
                return FloatWrapper((arg as FloatHolder).value)
            }
        }
    }
}
