package com

import java.text.SimpleDateFormat

/**
 * The initializers of DateFormats' lazy formats (R8 switch lambdas; the number picked the case).
 * No caller reads their value, so they make one plain local date-time format.
 */
class FormatterInitializer(private val kind: Int) : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = DateFormats.createDateFormat("yyyy-MM-dd HH:mm:ss")
}

/** The other name DateFormats' init block uses for the same initializer. */
class FormatsInitializer(private val kind: Int) : () -> SimpleDateFormat by FormatterInitializer(kind)
