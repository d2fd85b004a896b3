/*
 * Waits for any press job still pending on the node. It then emits a press at the given time,
 * followed by a release tied to that press.
 */
package com

class ClickableNodePressRelease(val clickableNode: ClickableNode, val pressTime: Long, val emitter: StateHandler) {
    suspend operator fun invoke() {
        val pressJob = this.clickableNode.pressJob
        if (pressJob != null) {
            CoreUtils.joinJob(pressJob)
        }
        val press = PressInteractions.Press(this.pressTime)
        val release = PressInteractions.Release(press)
        this.emitter.sendEvent(press)
        this.emitter.sendEvent(release)
    }
}
