/*
 * Holds a single code string as an immutable value with data-class equality and copying.
 */
package com

data class CheckCancelCode(
    val code: String
)
