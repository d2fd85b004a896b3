/*
 * Pairs an email with a password as one registration result.
 */
package com

data class RegistrationAuth2Result(
    val email: String,
    val password: String
)
