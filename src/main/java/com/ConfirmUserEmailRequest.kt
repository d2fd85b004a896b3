package com

import kotlinx.serialization.Serializable

/**
 * Body of the user service call of that name (UserApi2), which sends a new confirmation link to
 * [email]; [redirect] is where the link leads back to (empty: the app's default).
 */
@Serializable
class ConfirmUserEmailRequest(val email: String, val redirect: String)
