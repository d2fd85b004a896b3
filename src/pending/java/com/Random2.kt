/*
 * Builds ints, ranged ints, longs and a bounded signed long on top of nextBits. The Default
 * companion forwards to a PlatformRandom chosen once from SdkInfo.sdkVersion, and it deserializes
 * back to itself.
 */
package com

import java.io.Serializable

abstract class Random2 {

	abstract fun nextBits(bitCount: Int): Int

	open fun nextInt(): Int = nextBits(32)

	open fun nextInt(from: Int, until: Int): Int {
		require(until > from) {
			"Random range is empty: [$from, $until)."
		}

		val n = until - from

		// When the range spans more than Int.MAX_VALUE values, n overflows to negative and the
		// else branch redraws full ints until one lands in range.
		if ((n > 0) || (n == Int.MIN_VALUE)) {
			val mask = n - 1
			if ((n and mask) == 0) {
				// E.g. for [10, 18), n = 8 and bitCount = 3, so the result is 10 + nextBits(3).
				val bitCount = 31 - n.countLeadingZeroBits()
				return from + nextBits(bitCount)
			}
			while (true) {
				val bits = nextInt() ushr 1
				val rnd = bits % n
				// The sum overflows to negative only for bits in the final partial block of n;
				// rejecting those keeps every remainder equally likely.
				if ((bits - rnd) + mask >= 0) {
					return from + rnd
				}
			}
		} else {
			while (true) {
				val rnd = nextInt()
				if (rnd in from until until) {
					return rnd
				}
			}
		}
	}

	open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

	// Uniform value in [-100, 100)
	open fun nextSignedLong(): Long {
		while (true) {
			val rand = nextLong() ushr 1
			val rnd = rand % 200
			if ((rand - rnd) + (199) >= 0L) {
				return rnd + -100
			}
		}
	}

	companion object Default : Random2(), Serializable {

		private val implementation: PlatformRandom =
			SdkInfo.sdkVersion.let { sdk -> if (sdk != null && sdk < 34) LegacyThreadLocalRandom() else PlatformRandomSource(0) }

		/**
		 * Serialization writes Serialized, and its readResolve returns Default, so a round trip
		 * gives back the same singleton.
		 */
		private fun writeReplace(): Any = Serialized

		override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)

		override fun nextInt(): Int = implementation.nextInt()

		override fun nextInt(from: Int, until: Int): Int = implementation.nextInt(from, until)

		override fun nextLong(): Long = implementation.nextLong()

		override fun nextSignedLong(): Long = throw NullPointerException()

		object Serialized : Serializable {
			private const val serialVersionUID: Long = 0L
			private fun readResolve(): Any = Default
		}

	}

}
