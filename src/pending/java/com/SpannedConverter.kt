/*
 * Converts an Android Spanned into a DateBound. The plain text is copied once, then each span
 * attached to it becomes a SpanStyleData over the same character range, or a link annotation for
 * URLSpan. Style, typeface, size, decoration, baseline and colour spans map to matching style
 * fields, and other spans get an empty style. A null input gives a new empty DateBound.
 */
package com

import android.text.Spanned
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.em

/**
 * A singleton holding no state apart from EMPTY, so fromSpanned keeps nothing between calls.
 */
public object SpannedConverter  {

    /**
     * A shared instance with empty text; fromSpanned builds its own empty value for null instead
     * of returning this one.
     */
    public val EMPTY: DateBound = DateBound("")

    /**
     * density is used only to convert AbsoluteSizeSpan sizes, and fontColor only as the link
     * colour for URLSpan.
     */
    public fun fromSpanned(target: Spanned?, density: DensityScope, fontColor: LaydownParams): DateBound =
        when (target) {
            null -> DateBound("")
            else -> DateBound.Builder().apply {
                // The text goes into a fresh builder first, so it starts at offset 0 and every
                // span range read from target below indexes the same characters.
                append(target.toString())

                // Get all associated span objects, iterate & map to compose style spans
                target.getSpans(0, target.length, Any::class.java).forEach {
                    val spanStart = target.getSpanStart(it)
                    val spanEnd = target.getSpanEnd(it)

                    when (it) {
                        is android.text.style.StyleSpan -> {
                            // Only the four Typeface style constants are matched; any other style
                            // value adds nothing, as this when has no else branch.
                            when (it.style) {
                                android.graphics.Typeface.NORMAL ->
                                    addStyle(
                                        SpanStyleData(
                                            fontWeight = FontWeight.Regular,
                                            fontStyle = FontStyle.Normal,
                                        ),
                                        spanStart,
                                        spanEnd,
                                    )

                                // Bold and bold-italic use FontWeight.BoldAlias while normal and
                                // italic use Regular, so a NORMAL span sets weight and style
                                // explicitly rather than leaving them unset.
                                android.graphics.Typeface.BOLD ->
                                    addStyle(
                                        SpanStyleData(
                                            fontWeight = FontWeight.BoldAlias,
                                            fontStyle = FontStyle.Normal
                                        ),
                                        spanStart,
                                        spanEnd,
                                    )

                                android.graphics.Typeface.ITALIC ->
                                    addStyle(
                                        SpanStyleData(
                                            fontWeight = FontWeight.Regular,
                                            fontStyle = FontStyle.Italic,
                                        ),
                                        spanStart,
                                        spanEnd,
                                    )

                                android.graphics.Typeface.BOLD_ITALIC ->
                                    addStyle(
                                        SpanStyleData(
                                            fontWeight = FontWeight.BoldAlias,
                                            fontStyle = FontStyle.Italic,
                                        ),
                                        spanStart,
                                        spanEnd,
                                    )
                            }
                        }

                        is android.text.style.TypefaceSpan -> {
                            // The span's family string is compared with each family's name. An
                            // unmatched or null family maps to Default, so a span naming a custom
                            // family still gets a style with FontFamily.Default.
                            val fontFamily = when (it.family) {
                                FontFamily.Serif.name -> FontFamily.Serif
                                FontFamily.SansSerif.name -> FontFamily.SansSerif
                                FontFamily.Monospace.name -> FontFamily.Monospace
                                FontFamily.Cursive.name -> FontFamily.Cursive
                                else -> FontFamily.Default
                            }
                            addStyle(
                                SpanStyleData(fontFamily = fontFamily),
                                spanStart,
                                spanEnd,
                            )
                        }

                        is android.text.style.BulletSpan -> {
                            // Bullets get an empty style over their range
                            addStyle(
                                SpanStyleData(),
                                spanStart,
                                spanEnd,
                            )
                        }

                        is android.text.style.AbsoluteSizeSpan -> {
                            // A true dip flag means the size is in dp and goes through dpToSp, and
                            // false means pixels through intPxToSp; for example,
                            // AbsoluteSizeSpan(12, true) becomes dpToSp(12).
                            val fontSize =
                                if (it.dip) density.dpToSp(it.size)
                                else density.intPxToSp(it.size)
                            addStyle(
                                SpanStyleData(fontSize = fontSize),
                                spanStart,
                                spanEnd,
                            )
                        }

                        is android.text.style.RelativeSizeSpan -> {
                            // sizeChange is a multiplier on the surrounding size, so it becomes a
                            // relative em unit; for example, 1.5f turns into 1.5.em.
                            val fontSize = it.sizeChange.em
                            addStyle(
                                SpanStyleData(fontSize = fontSize),
                                spanStart,
                                spanEnd,
                            )
                        }

                        is android.text.style.StrikethroughSpan ->
                            addStyle(
                                SpanStyleData(textDecoration = TextDecoration.LineThrough),
                                spanStart,
                                spanEnd,
                            )

                        is android.text.style.UnderlineSpan ->
                            addStyle(
                                SpanStyleData(textDecoration = TextDecoration.Underline),
                                spanStart,
                                spanEnd,
                            )

                        is android.text.style.SuperscriptSpan ->
                            addStyle(
                                SpanStyleData(baselineShift = BaselineShift.Superscript),
                                spanStart,
                                spanEnd,
                            )

                        is android.text.style.SubscriptSpan ->
                            addStyle(
                                SpanStyleData(baselineShift = BaselineShift.Subscript),
                                spanStart,
                                spanEnd,
                            )

                        is android.text.style.ForegroundColorSpan ->
                            addStyle(
                                SpanStyleData(color = SpanFactory.fromArgb(it.foregroundColor)),
                                spanStart,
                                spanEnd,
                            )

                        // URLs become link annotations styled with fontColor
                        is android.text.style.URLSpan -> {
                            // Goes into annotations rather than the styles, keeping the span's url
                            // and range with a link style coloured by fontColor.
                            annotations.add(
                                DateBound.Builder.StringRange(
                                    ListResultItem(
                                        url = it.url,
                                        LinkStyles(SpanStyleData(color = fontColor))
                                    ),
                                    spanStart,
                                    spanEnd,
                                )
                            )
                        }

                        else -> {
                            // Spans of any other type still add an empty style over their range,
                            // the same as bullets.
                            addStyle(
                                SpanStyleData(),
                                spanStart,
                                spanEnd,
                            )
                        }
                    }
                }
            }.build()
        }

}
