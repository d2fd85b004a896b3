package kotlin.text

import com.CoreUtils
import com.UInt
import com.ULong
import com.UnsignedByte
import com.UnsignedShort

/**
 * Parses a [String] containing an unsigned decimal number (consisting only of decimal digits) into the unsigned byte value it represents,
 * returned as its raw [Byte].
 * In case of malformed input or overflow throws [NumberFormatException].
 */
public fun String.parseUnsignedByte(): Byte =
    (parseUnsignedIntOrNull(10, this)?.value?.let {
        // The value is range-checked only after parsing as UInt, so "300" passes the digit check
        // but exceeds 255 and throws NumberFormatException.
        if (it.toUInt() <= UByte.MAX_VALUE.toUInt()) UnsignedByte(it.toByte()) else null
    } ?: numberFormatError(this)).value

/**
 * Parses a [String] containing an unsigned decimal number (consisting only of decimal digits) into the unsigned short value it represents,
 * returned as its raw [Short].
 * In case of malformed input or overflow throws [NumberFormatException].
 */
public fun String.parseUnsignedShort(): Short =
    (parseUnsignedIntOrNull(10, this)?.value?.let {
        if (it.toUInt() <= UShort.MAX_VALUE.toUInt()) UnsignedShort(it.toShort()) else null
    } ?: numberFormatError(this)).value

/**
 * Parses a [String] containing an unsigned decimal number (consisting only of decimal digits) into the unsigned int value it represents,
 * returned as its raw [Int].
 * In case of malformed input or overflow throws [NumberFormatException].
 */
public fun String.parseUnsignedInt(): Int =
    (parseUnsignedIntOrNull(10, this) ?: numberFormatError(this)).value

/**
 * Parses [s] with the specified [radix] containing an unsigned number (consisting only of digits of that radix) into the [UInt] value it represents,
 * or nulls in case of malformed input or overflow.
 */
public fun parseUnsignedIntOrNull(radix: Int, s: String): UInt? {
    checkRadix(radix)

    val length = s.length
    if (length == 0) return null

    var start: Int
    val firstChar = s[0]
    // Characters below '0' include both '+' and '-'. Only a leading '+' is accepted, and a lone
    // "+" is rejected.
    if (firstChar < '0') {
        start = 1
        if (length == 1) return null
        if (firstChar != '+') return null
    } else {
        start = 0
    }

    // 4294967295 / 36 = 119304647, below the radix-10 limit of 429496729. Any result at or under
    // it can be multiplied by a radix up to 36 without wrapping.
    val limitForMaxRadix: kotlin.UInt = kotlin.UInt.MAX_VALUE / 36u

    var limit: kotlin.UInt = limitForMaxRadix
    var result = 0u

    while (start < length) {
        val digit = Character.digit(s[start].code, radix)
        if (digit < 0) return null
        // The check runs before multiplying, so result * radix never wraps. The exact limit is
        // computed at most once.
        if (result > limit) {
            // limitForMaxRadix is safe for every radix; once it is exceeded, switch to the exact limit for this radix
            if (limit != limitForMaxRadix) return null
            limit = kotlin.UInt.MAX_VALUE / radix.toUInt()
            if (result > limit) return null
        }

        val beforeAdding = result * radix.toUInt()
        result = beforeAdding + digit.toUInt()
        // Catches a wrapped addition. For "4294967296", 4294967290 + 6 wraps to 0, which is
        // smaller than beforeAdding.
        if (result < beforeAdding) return null
        start++
    }

    // Results above Int.MAX_VALUE keep their bits and read as a negative raw Int.
    return UInt(result.toInt())
}

/**
 * Parses a [String] containing an unsigned decimal number (consisting only of decimal digits) into the unsigned long value it represents,
 * returned as its raw [Long].
 * In case of malformed input or overflow throws [NumberFormatException].
 */
public fun String.parseUnsignedLong(): Long =
    (parseUnsignedLongOrNull() ?: numberFormatError(this)).value

/**
 * Parses a [String] containing an unsigned decimal number (consisting only of decimal digits) into the [ULong] value it represents,
 * or nulls in case of malformed input or overflow.
 */
public fun String.parseUnsignedLongOrNull(): ULong? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    var start: Int
    val firstChar = this[0]
    if (firstChar < '0') {
        start = 1
        if (length == 1) return null
        if (firstChar != '+') return null
    } else {
        start = 0
    }

    val radix = 10u
    // This uses the same two-stage bound as parseUnsignedIntOrNull, with the radix fixed at 10.
    val limitForMaxRadix: kotlin.ULong = kotlin.ULong.MAX_VALUE / 36.toULong()

    var limit: kotlin.ULong = limitForMaxRadix
    var result = 0.toULong()

    while (start < length) {
        val digit = Character.digit(this[start].code, 10)
        if (digit < 0) return null
        if (result > limit) {
            // limitForMaxRadix is safe for every radix; once it is exceeded, switch to the exact limit for this radix
            if (limit != limitForMaxRadix) return null
            limit = kotlin.ULong.MAX_VALUE / radix.toULong()
            if (result > limit) return null
        }

        val beforeAdding = result * radix.toULong()
        result = beforeAdding + digit.toUInt().toULong()
        if (result < beforeAdding) return null
        start++
    }

    return ULong(result.toLong())
}

/**
 * Masking to the low 32 bits makes a negative Int print as unsigned, so -1 is treated as
 * 4294967295.
 */
public fun Int.toUnsignedBase36String(): String =
        CoreUtils.toUnsignedStringRadix(checkRadix(36), this.toLong() and 0xFFFFFFFFL)
