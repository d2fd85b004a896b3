package com

/**
 * A callback object that wraps a function; two such wrappers are equal when they wrap the same
 * function, so a recomposition with a new wrapper of the same function can be skipped.
 */
interface FunctionAdapter {
    val functionDelegate: Function<*>
}
