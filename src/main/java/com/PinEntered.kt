/*
 * Authentication event that carries the PIN the user entered.
 */
package com

internal data class PinEntered(
    val pin: String
) : AuthEvent
