/*
 * Holds the Seychelles MT4 real and demo account defaults, deserialized with
 * kotlinx.serialization. Each default applies when its field is absent, and isFeatureEnabled stays
 * false unless the config sets it.
 */
package com

import java.util.Collections
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, so it does not follow this class's package.
 */
@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.Fbs2RemoteConfigMt4CreatingSc")
data class Fbs2RemoteConfigMt4CreatingSc constructor(
    val real: CreateAccountConfig =
        CreateAccountConfig(
            server = "mt4",
            tariff = "standardFSA",
            leverage = 200,
            isSwapFreeEnabled = true,
            amount = 0,
            swapFreeDisabledCountries = Collections.singletonList("THA"),
        ),
    val demo: CreateAccountConfig =
        CreateAccountConfig(
            server = "mt4",
            tariff = "demoStandardFSA",
            leverage = 500,
            amount = 2000000,
        ),
    val isFeatureEnabled: Boolean = false,
)
