/*
 * Emits one action-callback event carrying the captured image's onDone into the collector.
 */
package com

class StoreChartBitmapSuspendBlock(
    private val captured: ImageEffectEvent.ImageCaptured
) {
    suspend operator fun invoke(contact: ValueCollector<ScreenEvent>) {
        contact.emit(ScreenEvent.ActionCallbackEvent(captured.onDone))
    }
}
