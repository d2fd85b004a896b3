/*
 * Maps one value according to kind: tagging interaction scopes, negating an Int, building a
 * GridPosition or DateBound from a two-element list, or unpacking two floats from a long.
 */
package com

class ValueMapper3(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (value as InteractionScope).tag("check_email_button")
                return Unit
            }
            // E.g. 5 gives -5; Int.MIN_VALUE maps to itself because negation overflows.
            1 -> return -(value as Int)
            2 -> {
                val list = value as List<*>
                // Both entries may be any Number and are truncated to Int, e.g. 2.7 becomes 2.
                return GridPosition((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            3 -> {
                (value as InteractionScope).tag("instrumentItem")
                return Unit
            }
            4 -> {
                val list = value as List<*>
                val encoded = list[1]
                // Both false and null in the second slot mean no ranges; any other value is
                // decoded by the range list codec, whose result must be a List, and the first slot
                // may be null.
                val ranges = if (encoded == false || encoded == null) {
                    null
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (ValueCodecs.rangeListCodec.decode as (Any) -> Any?).invoke(encoded) as List<*>
                }
                return DateBound(ranges, list[0] as String?)
            }
            else -> {
                // Two floats packed into one long: high bits first, low bits second.
                val packed = (value as ActionResult).packedValue
                return FloatVector(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 0xffffffffL).toInt())
                )
            }
        }
    }
}
