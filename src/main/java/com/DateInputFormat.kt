/*
 * Pairs a date pattern with its delimiter-free copy, e.g. dd/MM/yyyy gives ddMMyyyy.
 */
package com

data class DateInputFormat(
    val patternWithDelimiters: String,
    val delimiter: Char
) {
    val patternWithoutDelimiters: String = patternWithDelimiters.replace(delimiter.toString(), "")
}
