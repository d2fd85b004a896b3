/*
 * Evaluates a time-spent rule against a use case. For a UserScopedEvent it computes active time on
 * the Default dispatcher, compares it with value and passes the result and operator to
 * canTransition. Any other use case counts as not met. The result kind and that outcome then go to
 * resolveNext.
 */
package com

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TimeSpentModule(
    override val operator: Int,
    override val resultKind: Int,
    val locType: Int,
    override val value: Long
) : EventModule  {

    override val type: EventType2
        get() = EventType2.TIME_SPENT

    override fun getExtras(): Map<String, String> {
        return Collections.singletonMap("timeunit", toTimeUnitExtra())
    }

    override suspend fun evaluate(useCase: UseCase): UseCase {
        val conditionMet = when (useCase) {
            is UserScopedEvent -> {
                val x = useCase.scope.async(Dispatchers.Default) {
                    TimeSpentDeferred(useCase).invoke()
                }
                val activeSpent = x.await()
                // A tie counts as GREATER; for example, 60 spent against a value of 60 gives
                // GREATER.
                val timeResult = if (activeSpent >= value) {
                    ComparisonResult.GREATER
                } else {
                    ComparisonResult.LOWER
                }
                // Operator code 1 is sent as 6; every other code passes through unchanged.
                val normalizedOperator = when (operator) {
                    1 -> 6
                    else -> operator
                }
                useCase.canTransition(timeResult, normalizedOperator)
            }
            else -> {
                false
            }
        }
        // Result kind 1 is treated as 2; other kinds pass through unchanged.
        val normalizedResultKind = if (resultKind == 1) 2 else resultKind
        return useCase.resolveNext(normalizedResultKind, conditionMet)
    }

    // Maps the time unit code to the value reported in the extras.
    private fun toTimeUnitExtra() : String {
        // Codes outside 1 to 8 throw NullPointerException, so getExtras fails for such a locType.
        return when(locType) {
            1 -> "NONE"
            2 -> "SECOND"
            3 -> "MINUTE"
            4 -> "HOUR"
            5 -> "DAY"
            6 -> "WEEK"
            7 -> "MONTH"
            8 -> "YEAR"
            else -> throw NullPointerException()
        }
    }
}
