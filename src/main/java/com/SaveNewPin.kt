/*
 * Holds a new PIN and optional credentials as a setup operation.
 */
package com

import com.pellaza.coreSecurity.ValidCredentials

data class SaveNewPin(val credentials: ValidCredentials?, val pin: String) : PinSetupOperation
