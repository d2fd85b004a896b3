package com

import kotlinx.serialization.Serializable

/** Body of the user service call of that name (UserApi2); its fields come with the code that sends it. */
@Serializable
class ConfirmUserEmailRequest
