package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These defaults apply to fields missing from the decoded remote config; the feature stays off
 * unless the config enables it.
 */
@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.Fbs2RemoteConfigMt4Creating")
data class Fbs2RemoteConfigMt4Creating(
    val real: AccountCreationConfig = AccountCreationConfig(
        market = "mt4",
        templateId = "stand",
        initialDeposit = 200.toLong(),
        imposedLeverage = true,
        previousApproved = 0L,
        imposedServerEnvs = listOf("THA"),
    ),
    val demo: AccountCreationConfig = AccountCreationConfig(
        market = "mt4",
        templateId = "demoStand",
        initialDeposit = 200.toLong(),
        defaultDemoBalance = 100000L,
    ),
    val isFeatureEnabled: Boolean = false,
)
