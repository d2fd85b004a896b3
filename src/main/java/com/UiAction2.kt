package com

/**
 * Actions a screen can emit; NoAction stands for "nothing to do" without using null.
 */
sealed interface UiAction2 {
    object NoAction : UiAction2
    data object NavigateToEnterNewNumber : UiAction2
    data class ShowToast(val message: String) : UiAction2
}
