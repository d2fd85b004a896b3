/*
 * Three outcomes: Refresh, or Good and Bad, each carrying an optional throwable.
 */
package com

sealed class Result2 {
    data object Refresh : Result2()
    data class Good(val error: Throwable? = null) : Result2()
    data class Bad(val error: Throwable? = null) : Result2()
}
