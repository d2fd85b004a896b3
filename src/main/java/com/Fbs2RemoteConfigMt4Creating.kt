/*
 * Default remote-config settings for creating real and demo accounts on the "mt4" server, plus a
 * feature flag that is off unless the config enables it.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name independent of this Kotlin package.
 */
@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.Fbs2RemoteConfigMt4Creating")
data class Fbs2RemoteConfigMt4Creating(
    val real: CreateAccountConfig = CreateAccountConfig(
        server = "mt4",
        tariff = "stand",
        leverage = 200.toLong(),
        isSwapFreeEnabled = true,
        amount = 0L,
        swapFreeDisabledCountries = listOf("THA"),
    ),
    val demo: CreateAccountConfig = CreateAccountConfig(
        server = "mt4",
        tariff = "demoStand",
        leverage = 200.toLong(),
        amount = 100000L,
    ),
    val isFeatureEnabled: Boolean = false,
)
