/*
 * Immutable value holding one code string, compared by content.
 */
package com

data class CheckAddCode(val code: String)
