/*
 * Animation update callback: copies the scope into the holder's state, passes the current value
 * through clampToBounds, and when that changes it writes the result into both states, cancels the
 * animation and sets changed; onChanged runs in both cases.
 */
package com

class StateUpdater2(
    val holder: Animatable,
    val sharedState: AnimatedValueState,
    val
    onChanged: Function1<Any?, Any?>?,
    val changed: BooleanRef
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as AnimationScope
        val holder = holder
        AnimationUpdates.updateState(p1, holder.internalState)
        val value = p1.valueState as StateHolder4
        val adjustedTarget = Animatable.clampToBounds(holder, value.value)
        val isUnchanged = adjustedTarget == value.value
        val onChanged = onChanged

        if (!isUnchanged) {
            (holder.internalState.valueState as StateHolder4).value = adjustedTarget
            (sharedState.valueState as StateHolder4).value = adjustedTarget
            onChanged?.invoke(holder)
            p1.cancelAnimation()
            changed.element = true
        } else {
            onChanged?.invoke(holder)
        }
        return (Unit)
    }

}
