/*
 * Packs several unrelated one-argument functions into one function object, choosing the behaviour
 * by the index fixed at construction. Each branch casts arg to the type it expects, so an argument
 * of the wrong kind throws ClassCastException.
 */
package com

import kotlin.Unit

class FieldGetter(val index: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Indices 0 to 5 have their own branch; any other index, negative ones included, takes the
        // else branch.
        when (index) {
            0 -> return (arg as ListState.Group.Entry).id
            1 -> return (arg as ListAction.Event.Selected).id
            2 -> {
                // Builds a 500 ms pulse: scale 1.0 at 0 ms, 1.4 at 250 ms and 1.0 again at 500 ms,
                // each with pulseEasing. The config is changed in place, so the branch returns
                // Unit.
                val config = arg as KeyframeAnimationSpec.Config<Float>
                config.durationMillis = 500
                val scale = 1.0f
                val entry = config.keyframeAt(scale, 0)
                val easing = AnimationEasings.pulseEasing
                entry.easing = easing
                config.keyframeAt(1.4f, 250).easing = easing
                config.keyframeAt(scale, 500).easing = easing
                return Unit
            }
            3 -> {
                val interval = arg as Interval
                // Half-open form, e.g. start 2 and end 5 give "[2, 5)".
                return "[${interval.start}, ${interval.end})"
            }
            4 -> {
                // The saved list has fixed slots 0 to 8. In slots 3 to 8, false or null means
                // absent and skips the saver. textAlign, textDirection, lineHeight, lineBreak and
                // hyphens are unwrapped with !!, so a missing one throws NullPointerException.
                val list = arg as List<*>
                val textAlign = (list[0] as TextAlignment?)!!.value
                val textDirection = (list[1] as TextDirectionMode?)!!.value
                val lineHeight = (list[2]?.let { TextStyleSavers.textUnitSaver.restore(it) as TextUnitValue? })!!.packedValue
                val textIndent = list[3].let {
                    if (it == false || it == null) null else TextStyleSavers.textIndentSaver.restore(it) as TextIndentation?
                }
                val platformStyle = list[4].let {
                    if (it == false || it == null) null else ParagraphSavers.platformStyleSaver.restore(it) as PlatformParagraphOptions?
                }
                val lineHeightStyle = list[5].let {
                    if (it == false || it == null) null else TextStyleSavers.lineHeightStyleSaver.restore(it) as LineHeightOptions?
                }
                val lineBreak = list[6].let {
                    if (it == false || it == null) null else ParagraphSavers.lineBreakSaver.restore(it) as LineBreakMode?
                }!!.value
                val hyphens = (list[7] as HyphenationMode?)!!.value
                val textMotion = list[8].let {
                    if (it != false && it != null) ParagraphSavers.textMotionSaver.restore(it) as TextMotionMode? else null
                }
                return ParagraphStyling(
                    textAlign,
                    textDirection,
                    lineHeight,
                    textIndent,
                    platformStyle,
                    lineHeightStyle,
                    lineBreak,
                    hyphens,
                    textMotion
                )
            }
            5 -> {
                val offset = arg as PackedOffset
                val packed = offset.packedValue
                // Both halves NaN marks an unspecified offset
                return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    // x is read from the high 32 bits and y from the low 32 bits, each
                    // reinterpreted as float bits.
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                    Vector2(x, y)
                } else {
                    VectorDefaults.unspecified
                }
            }
            else -> {
                // E.g. 3 becomes Vector1(3.0f).
                val value = (arg as Int).toFloat()
                return Vector1(value)
            }
        }
    }
}
