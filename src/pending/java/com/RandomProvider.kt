/*
 * Gives each thread its own java.util.Random, created lazily on that thread's first read of
 * defaultRandom.
 */
package com

import java.util.Random

internal class RandomProvider : RandomSource() {
    private val randomHolder: RandomThreadLocal = RandomThreadLocal()

    class RandomThreadLocal(
    ) : ThreadLocal<Random>(
    ) {
        override fun initialValue(): Random = Random()
    }

    override val defaultRandom: Random
        get() = randomHolder.get()
}
