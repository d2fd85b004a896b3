/*
 * Form state for correcting an email, with its error and button status.
 */
package com

data class EmailCorrectionState(
	val country: String? = null,
	val socialName: String = "",
	val emailValue: String = "",
	val error: String? = null,
	val buttonStatus: ButtonStatus = ButtonStatus.Disabled
)
