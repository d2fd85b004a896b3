/*
 * Runs one of several fixed actions on its captured argument, chosen by index, so one class can
 * serve as many no-argument callbacks. Each branch casts p to the type that its index expects.
 */
package com

import com.dorledor.auth.checkEmail.CheckEmail
import com.dorledor.feature.vipAnalytics.VipAnalytics
import java.io.File

class DispatchingThunk(val index: Int, val p: Any) : Function0<Any> {
    override fun invoke(): Any = when(index) {
        0 -> {
            val state = p as EventFeedbackState
            // Increments the counter held on the state object, and the branch returns Unit.
            state.count = state.count + 1
            Unit
        }
        1 -> (p as CheckEmail.CheckEmailFunctionAdapter).accept(CheckEmailEvent)
        2 -> (p as EventHandler2).handle(ToggleEvent(true))
        // Returns the width of the range as a float. For example, start 2 and end 7 give 5.0.
        3 -> ((p as RangeHolder).range.end - p.range.start).toFloat()
        4 -> (p as CombinedStateHolder).let { combineState(it.savedState, it.source.stateFlow(), CombineTransform(it)) }
        5 -> (p as PolymorphicTypeSerializer).let { it -> ContextualDescriptor(
            buildDescriptor("kotlinx.serialization.Polymorphic", PolymorphicTypeKind.Open, emptyArray(), IndexedAction(5, it)),
            it.baseClass
        ) }
        6 -> "File is empty: ${(p as File).absolutePath}"
        else -> {
            val adapter = p as VipAnalytics.FunctionAdapter
            // at most one call per 300 ms
            if (ClickThrottle.lastInvokeTime + 300L <= System.currentTimeMillis()) {
                ClickThrottle.lastInvokeTime = System.currentTimeMillis()
                adapter.accept(VipAnalyticsEvent)
            }
            Unit
        }
    }
}
