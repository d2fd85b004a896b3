package com

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import kotlin.reflect.KClass

/**
 * Times a screen's request as a Sentry transaction named after the screen's destination class.
 */
class ScreenTracer {
    private var transaction: ISpan? = null

    fun startTrace(screen: KClass<*>) {
        transaction?.finish(SpanStatus.CANCELLED)
        transaction = Sentry.startTransaction(screen.simpleName ?: "screen", "ui.load")
    }

    fun finishTrace(status: SpanStatus) {
        transaction?.finish(status)
        transaction = null
    }

    /** The name the login, check-email and country handlers call [startTrace] by. */
    fun startSpan(screen: KClass<*>) = startTrace(screen)

    /** The name the login, check-email and country handlers call [finishTrace] by. */
    fun finish(status: SpanStatus) = finishTrace(status)

    /** The name the email correction handler calls [finishTrace] by. */
    fun finishSpan(status: SpanStatus) = finishTrace(status)
}

/** The screen a start-up transaction is measured for ([ScreenTracer.attachTags]). */
class DestinationTag(val screen: KClass<*>)

/** Tags [transaction] with the screen it measures, under the route table's name (the class name without "Destination"). */
fun ScreenTracer.attachTags(transaction: ISpan, tag: DestinationTag) {
    transaction.setTag("measuredScreen", tag.screen.simpleName.orEmpty().removeSuffix("Destination"))
}
