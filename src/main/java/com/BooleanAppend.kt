package com

/** Ends a data class's toString: appends [value] and the closing [end] to [builder]. */
fun appendAndClose(builder: StringBuilder, value: Boolean, end: Char): String =
    builder.append(value).append(end).toString()
