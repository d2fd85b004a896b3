/*
 * Sets the state's visible flow to true, then asks its placeholder, if present, to refresh.
 */
package com

internal class RefreshInAppContentAction(
    private val state: InAppContentBlockState,
) : () -> Unit {
    override fun invoke() {
        state.visibleFlow.value = true
        state.placeholder?.refreshContent()
    }
}
