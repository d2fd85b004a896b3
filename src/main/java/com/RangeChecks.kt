/*
 * Throws IndexOutOfBoundsException only when toIndex exceeds size. Equal values pass, so toIndex 5
 * with size 5 is accepted and 6 throws.
 */
package com

open class RangeChecks() {

    constructor(ignored: Int) : this()

    companion object {
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
    }
}
