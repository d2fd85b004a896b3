/*
 * Lists the commands a phone verification flow can issue: request a code for a number, fetch a
 * pre-verified number, or listen to the resend timer.
 */
package com

sealed interface PhoneVerificationCommand {
    data class RequestOtpCode(val phone: String) : PhoneVerificationCommand
    data object GetPreVerifiedPhoneNumber : PhoneVerificationCommand {
        override fun toString(): String = "GetPreVerifiedPhoneNumber"
    }
    data object ListenResendCodeTimer : PhoneVerificationCommand {
        override fun toString(): String = "ListenResendCodeTimer"
    }
}
