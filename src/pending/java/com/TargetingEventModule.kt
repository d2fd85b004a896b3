/*
 * A targeting event module. For a ConfigDelegate rule it runs a TargetingCheck built from the
 * rule, range and value on the io dispatcher in the delegate's scope and awaits its Boolean. It
 * then lets the rule resolve the next step from its rule code and that result.
 */
package com

class TargetingEventModule(
    override val value: Int,
    override val kind: Int,
    override val rule: Int,
    val rangeStart: Int,
    val rangeEnd: Int,
) : EventModule<Int> {

    override val extras: Map<String, String>
        get() = emptyMap()

    override val type: EventTypeModel
        get() = EventTypeModel.TARGETING

    override suspend fun evaluate(stateRule: StateMachineRule): ModuleMetadata {
        val isTargeted = if (stateRule is ConfigDelegate) {
            CoroutineLaunchers.startAsync(
                stateRule.scope,
                BackgroundDispatchers.io,
                TargetingCheck(stateRule, rangeStart, rangeEnd, value, null)
            ).await() as Boolean
        } else {
            // Any rule that is not a ConfigDelegate counts as not targeted.
            false
        }
        // rule code 1 is passed on as 2
        return stateRule.resolveNext(if (rule != 1) rule else 2, isTargeted)
    }
}
