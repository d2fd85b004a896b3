package com

/**
 * Toast carries an optional message; the other events are singletons that carry no data and match
 * by identity.
 */
sealed interface UiEvent3 {
     data class ShowToast(val message: String?): UiEvent3

     object DismissEvent: UiEvent3

     object ObjectEventB : UiEvent3

     object ObjectEventC : UiEvent3

     object ObjectEventD : UiEvent3

     object ObjectEventE : UiEvent3
}
