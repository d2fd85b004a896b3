/*
 * Serializable account-creation settings. By default, real accounts get 200 leverage, a zero
 * amount and swap-free enabled except in the listed countries, and demo accounts get a 100000
 * amount.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.Fbs2RemoteConfigUserAccount")
public data class RemoteConfigUserAccount(
    override val real: CreateAccountConfig = CreateAccountConfig(server = "mt5",
        tariff = "stand",
        leverage = 200L,
        isSwapFreeEnabled = true,
        amount = 0L,
        swapFreeDisabledCountries = listOf("THA")),
    override val demo: CreateAccountConfig = CreateAccountConfig(server = "mt5",
        leverage = 200L,
        tariff = "demoStand",
        amount = 100000L),
    val isRealDefault: Boolean = false,
) : UserAccountConfigs {

    /**
     * Prints the class name from the serial name rather than RemoteConfigUserAccount.
     */
    override fun toString(): String =
        "Fbs2RemoteConfigUserAccount(real=$real, demo=$demo, isRealDefault=$isRealDefault)"
}
