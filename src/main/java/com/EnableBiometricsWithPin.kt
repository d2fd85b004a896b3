/*
 * Holds the PIN supplied when enabling biometric sign-in.
 */
package com

data class EnableBiometricsWithPin(val pin: String)
