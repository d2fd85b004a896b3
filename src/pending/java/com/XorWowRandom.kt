/*
 * Generates pseudo-random ints from five 32-bit xorshift words plus an addend that grows by 362437
 * on every step.
 */
package com

import java.io.Serializable

/**
 * Implements pseudo-random number generator Xorwow
 * (xorshift state combined with a Weyl sequence addend).
 */
class XorWowRandom(seed1: Int, seed2: Int) : DurstenfeldRandom(), Serializable {
    var x = seed1
    var y = seed2
    var z = 0
    var w = 0
    var v = seed1.inv()
    var addend = (seed1 shl 10) xor (seed2 ushr 4)

    init {
        require((x or y or z or w or v) != 0) {
            "Initial state must have at least one non-zero element."
        }
        // The first 64 outputs are discarded so that returned values are mixed away from the
        // seeds.
        for (i in 0 until 64) nextInt()
    }

    /**
     * Returns the top bitCount bits. The mask is all ones for a positive bitCount and zero for 0,
     * so nextBits(0) is 0.
     */
    override fun nextBits(bitCount: Int): Int =
        (nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = (t xor (t shl 1)) xor v0 xor (v0 shl 4)
        v = t
        addend += 362437
        return t + addend
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
