/*
 * Immutable state of a confirmation-code entry screen, with input, error and resend timer.
 */
package com

internal data class EnterConfirmationCodeState(
	val loading: Boolean,
	val number: String?,
	val input: String,
	val error: String?,
	val isGetNewCodeEnabled: Boolean,
	val getNewCodeTimer: String?,
	val type: ConfirmationPurpose,
	val step: String,
)
