/*
 * Emits the single value 60 into its collector on each call.
 */
package com

class ResetPasswordTimerSuspend(private val collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
    suspend operator fun invoke() {
        collector.emit(60)
    }
}
