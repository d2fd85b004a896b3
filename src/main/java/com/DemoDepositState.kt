/*
 * Holds a demo deposit form's entered amount, an optional error message and the button status.
 */
package com

data class DemoDepositState(
    val amount: String = "",
    val error: String? = null,
    val buttonStatus: ButtonStatus = ButtonStatus.Disabled
)
