/*
 * Maps each LazyThreadSafetyMode to a Lazy implementation; createLazy returns the same Logger used
 * for SYNCHRONIZED.
 */
package com

@Suppress("UseExpressionBody")
fun <T> createLazy(initializer: () -> T): Lazy<T>
    = Logger(initializer)

fun <T> createByMode(
    mode: LazyThreadSafetyMode,
    initializer: () -> T,
): Lazy<T> = when (mode) {
    LazyThreadSafetyMode.SYNCHRONIZED -> Logger(initializer)
    LazyThreadSafetyMode.PUBLICATION -> SynchronizedLazyImpl(initializer)
    LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
}
