/*
 * Compose-runtime helpers that remember a RememberedLambda in the composer's slot table, either
 * inside its own movable group or in the current group, plus a bit-shift helper and a scope
 * comparison.
 */
@file:JvmName("ComposeUtils2")

package com

import androidx.compose.runtime.Composer

@JvmField
val sentinel = Any()

fun computeShift(value: Int, times: Int): Int {
    // For non-negative times the shift runs from 1 to 28 in steps of 3. For example, times 14
    // gives 4*3+1 = 13, so value is shifted left 13 bits.
    val shift = times % 10 * 3 + 1
    return value shl shift
}

fun rememberHandler(
    composer: Composer,
    key: Int,
    block: Function<*>,
): RememberedLambda {
    composer.startMovableGroup(key.rotateLeft(1), sentinel)
    val slot = composer.rememberedValue()
    val lambda: RememberedLambda
    if (slot === Composer.Empty) {
        lambda = RememberedLambda(true, key, block)
        composer.updateRememberedValue(lambda)
    } else {
        lambda = slot as RememberedLambda
        lambda.update(block)
    }
    composer.endMovableGroup()
    return lambda
}

fun rememberHandlerWithKey(
    key: Int,
    tracked: Boolean,
    block: Function<*>,
    composer: Composer,
): RememberedLambda {
    var slot = composer.rememberedValue()
    if (slot === Composer.Empty) {
        slot = RememberedLambda(tracked, key, block)
        composer.updateRememberedValue(slot)
    }
    // Unlike rememberHandler, a freshly created lambda is also passed through update with the same
    // block.
    val lambda = slot as RememberedLambda
    lambda.update(block)
    return lambda
}

fun isEquivalent(scope: ComposeScope?, other: ComposeScope): Boolean {
    if (scope == null) return true
    if (scope is androidx.compose.runtime.f && other is androidx.compose.runtime.f) {
        if (!scope.a() || scope == other || scope.c == other.c) {
            return true
        }
    }
    return false
}
