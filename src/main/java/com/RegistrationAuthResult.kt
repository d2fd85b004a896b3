package com

/** The credentials a sign-in or sign-up went through with (a social one gives an empty password). */
data class RegistrationAuthResult(val email: String, val password: String)
