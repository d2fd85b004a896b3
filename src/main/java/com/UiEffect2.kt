/*
 * Closed set of one-off UI effects: two navigation targets and a toast message.
 */
package com

sealed interface UiEffect2 {
    data object NavigateToMainDestination : UiEffect2
    data object NavigateToAuth : UiEffect2
    data class ShowToast(val message: String) : UiEffect2
}
