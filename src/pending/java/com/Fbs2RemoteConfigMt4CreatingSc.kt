package com

import java.util.Collections
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults apply when remote config omits a field; the feature stays off unless config enables it.
 */
@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.Fbs2RemoteConfigMt4CreatingSc")
data class Fbs2RemoteConfigMt4CreatingSc constructor(
    val real: Mt4AccountConfig =
        Mt4AccountConfig(
            platform = "mt4",
            serverGroup = "standardFSA",
            initialDeposit = 200,
            dubai = true,
            leverage = 0,
            excludedCountries = Collections.singletonList("THA"),
        ),
    val demo: Mt4AccountConfig =
        Mt4AccountConfig(
            platform = "mt4",
            serverGroup = "demoStandardFSA",
            initialDeposit = 500,
            leverage = 2000000,
        ),
    val isFeatureEnabled: Boolean = false,
)
