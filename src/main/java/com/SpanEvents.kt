package com

import io.sentry.ISpan

/** A child span of this one: [operation], described by [description]. */
fun ISpan.startSpan(operation: String, description: String?): ISpan = startChild(operation, description)

/** Records [value] under [name] on this span. */
fun ISpan.addEvent(name: String, value: String) = setData(name, value)
