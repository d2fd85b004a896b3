/*
 * Function object whose kind picks the behavior: kinds 0 and 1 only cast the argument, kind 2 tags
 * a ScopeHolder, and any other kind builds a Timestamp.
 */
package com

class TimeframeCallback(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> { (value as Boolean); Unit }
        1 -> { (value as List<*>?); Unit }
        2 -> { BundleWriter.setTag(value as ScopeHolder, "login_button"); Unit }
        else -> if (value == false) {
            Timestamp(Timestamp.EMPTY)
        } else {
            // Any value other than false must be a list holding a Float scale then a PackedValue.
            val pair = value as List<*>
            val scale = (pair[0] as Float?)!!
            val animationSpec = (pair[1] as PackedValue?)!!.bits
            Timestamp(TimestampMath.scale(animationSpec, scale))
        }
    }
}
