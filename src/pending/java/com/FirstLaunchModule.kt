/*
 * Rule for an event evaluator based on a first-launch check. It exposes its rule id, operator,
 * expected value, FIRST_LAUNCH type and no extras. For a ScopedEvaluationContext, evaluate runs
 * FirstLaunchCheck with the delay as an async job on the background dispatcher in the context's
 * scope and compares the result with value. The match flag and operator are then handed to the
 * context.
 */
package com

class FirstLaunchModule(
    @JvmField val ruleId: Int,
    @JvmField val value: Boolean,
    @JvmField val operator: Int,
    @JvmField val delay: Int
) : Event {

    override fun getOperator(): Int {
        return operator
    }

    override fun getRuleId(): Int {
        return ruleId
    }

    override suspend fun evaluate(context: EvaluationContext): Any? {
        var matches = false
        // Any other context type leaves matches false but still goes through operator resolution.
        if (context is ScopedEvaluationContext) {
            val firstLaunch = CoroutineLauncher.async(
                context.scope, DispatcherHolder.background, FirstLaunchCheck(context, delay, null), 2
            ).await()
            if ((firstLaunch as Boolean) == value) {
                matches = true
            }
        }
        val op = operator
        // Operator 0 stops evaluation with a NullPointerException before the context is consulted.
        if (op == 0) {
            throw NullPointerException()
        }
        // operator 1 is resolved as operator 2
        return context.resolveNext(if (op != 1) op else 2, matches)
    }

    override fun getExtras(): Map<String, String> {
        return emptyMap()
    }

    override fun getType(): EventType {
        return EventType.FIRST_LAUNCH
    }

    override fun getValue(): Any {
        return value
    }
}
