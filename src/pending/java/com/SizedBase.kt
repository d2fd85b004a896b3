/*
 * An open base that passes zero to its parent whichever constructor runs, plus a static helper
 * that wraps a function in a ValueWrapper.
 */
package com

open class SizedBase : BaseWithSize {
    constructor() : super(0)

    // the argument is ignored
    @Suppress("UNUSED_PARAMETER")
    constructor(size: Int) : super(0)

    companion object {
        @JvmStatic
        fun <T> lazyOf(function: () -> T): ValueWrapper<T> {
            val source = FunctionPair(function, FunctionAdapter(4, function))
            return ValueWrapper(source)
        }
    }
}
