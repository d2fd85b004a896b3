/*
 * Serializable holder for the real and demo account creation settings, plus a flag saying whether
 * real is the default. Each field has built-in defaults that kotlinx.serialization fills in when
 * decoded input omits it.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes the type's serial name independently of the Kotlin class name, so renaming
 * the class keeps encoded data compatible.
 */
@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.Fbs2RemoteConfigUserAccountSc")
data class RemoteConfigUserAccountSc(
    override val real: CreateAccountConfig = CreateAccountConfig(
        server = "mt5",
        tariff = "standardFSA",
        leverage = 200,
        isSwapFreeEnabled = true,
        amount = 0L,
        swapFreeDisabledCountries = listOf("THA")
    ),
    override val demo: CreateAccountConfig = CreateAccountConfig(
        server = "mt5",
        tariff = "demoStandardFSA",
        leverage = 500,
        amount = 2_000_000L
    ),
    val isRealDefault: Boolean = false,
) : UserAccountConfigs {
    /**
     * toString prints the same prefixed name that ends the serial name, not the Kotlin class name.
     */
    override fun toString(): String =
        "Fbs2RemoteConfigUserAccountSc(real=$real, demo=$demo, isRealDefault=$isRealDefault)"
}
