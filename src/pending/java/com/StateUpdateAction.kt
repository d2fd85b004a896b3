/*
 * Casts the untyped first and second values to the types the chosen branch needs, so a mismatch
 * fails with ClassCastException when invoked.
 */
package com

/**
 * Two click actions sharing one class; [kind] selects which one runs.
 */
class StateUpdateAction(
    val kind: Int,
    val first: Any,
    val second: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kind 0 dismisses first, then sets the shown flag to true.
            0 -> {
                val dismissHandler = first as DismissHandler
                @Suppress("UNCHECKED_CAST")
                val shown = second as MutableValue<Boolean>
                dismissHandler.dismiss()
                shown.value = true
            }
            else -> {
                val controller = first as FundsController
                val parent = second as StepProvider
                if (controller.currentStep.value != parent.steps().last()) {
                    controller.nextStep(false)
                } else {
                    controller.finishSteps(false)
                }
            }
        }
    }
}
