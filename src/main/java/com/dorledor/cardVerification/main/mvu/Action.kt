/*
 * One-off screen effects: show a toast, close the screen, or open the document picker.
 */
package com.dorledor.cardVerification.main.mvu

sealed interface Action {
    data class ShowToast(val message: String) : Action
    data object CloseScreen : Action
    data object ShowPickDocumentBottomSheet : Action
}
