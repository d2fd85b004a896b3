package com

import kotlinx.serialization.Serializable

/** The body of POST 2/v1/leverage/{accountId}: the account's new [leverage]. */
@Serializable
data class LeverageChangeRequest(val leverage: Long)
