/*
 * Dispatches on kind. With 0, it stores the event as a nullable string in a state holder. With 1,
 * it applies a symbol selection. Any other kind draws a capture scope with the screenshot
 * renderer.
 */
package com

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class SwitchFunction(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (this.kind) {
            0 -> {
                (this.target as StateHolder<String?>).value = event as String?
            }
            1 -> {
                val sslState = this.target as SymbolSelectState
                val loading = sslState.loading
                val dataStoreEvent = event as SelectionValue
                val get = dataStoreEvent.data.symbol
                val value = sslState.selected?.value
                // Only a changed symbol closes the dialog and clears loading, or clears pending
                // when not loading; the time frame and time range reset on every event.
                if (get != value) {
                    sslState.dialogState.value = DialogStatus.None
                    if (loading.value as Boolean) {
                        loading.value = false
                    } else {
                        sslState.pending.value = false
                    }
                }
                sslState.updateTimeFrame(TimeDefaults.DEFAULT)
                sslState.updateTimeRange(TimeDefaults.DEFAULT)
                sslState.onSelected(dataStoreEvent)
                sslState.view.invalidate()
            }
            else -> {
                val screenshotHolder = this.target as ToolbarDividerDefaults
                val contentDrawScope = event as CaptureScope?
                screenshotHolder.renderer.draw(contentDrawScope, screenshotHolder::onScreenshotDone)
                // Capturing is marked finished right after draw is called, with onScreenshotDone
                // passed as the callback.
                screenshotHolder.isCapturing.value = false
            }
        }
    }
}
