/*
 * Effects for opening confirmation-code entry or showing a toast.
 */
package com

interface ChangeNumberEffect {

    data class NavigateToEnterConfirmationCode(val phoneNumber: String) : ChangeNumberEffect

    data class ShowToast(val message: String) : ChangeNumberEffect
}
