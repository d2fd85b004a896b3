/*
 * Holds error-reporting sample rates and the endpoint string, serialized under a fixed long serial
 * name so decoding depends on that name rather than on this class's package.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.Fbs2RemoteConfigSentryConfig")
data class SentryConfig(
    val sampleRate: Double = 1.0,
    val tracesSampleRate: Double = 1.0,
    val profilesSampleRate: Double = 0.0,
    val dsn: String = "https://SENTRY_PUBLIC_KEY@sentry.example/4",
) {
    /**
     * Prints under the serial name, not the class name, listing all four fields.
     */
    override fun toString(): String =
        "Fbs2RemoteConfigSentryConfig(sampleRate=$sampleRate, tracesSampleRate=$tracesSampleRate, " +
            "profilesSampleRate=$profilesSampleRate, dsn=$dsn)"
}
