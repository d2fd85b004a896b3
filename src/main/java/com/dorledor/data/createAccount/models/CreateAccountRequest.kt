/*
 * Holds the fields sent to create an account, encoded with kotlinx.serialization. The secondary
 * constructor maps platform, group and dubai onto server, currency and isSwapFreeEnabled.
 */
package com.dorledor.data.createAccount.models

import androidx.annotation.Keep
import com.AccountPreview
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateAccountRequest(
    val server: String,
    val tariff: @Contextual AccountPreview,
    val leverage: Long?,
    val currency: String,
    val isSwapFreeEnabled: Boolean?,
    val amount: Long? = null,
) {
    /** The request under the names the account creation (AccountCreationFeature) gives its fields. */
    constructor(
        platform: String,
        accountType: AccountPreview,
        group: String,
        amount: Long?,
        leverage: Long?,
        dubai: Boolean?,
    ) : this(server = platform, tariff = accountType, leverage = leverage, currency = group, isSwapFreeEnabled = dubai, amount = amount)
}
