/*
 * Checks E-KYC inputs and maps each configured country key to its country value, wrapped in a
 * Result. initialize rejects a missing config, a missing eKycConfig, or null or empty countries,
 * then hands off to resolveSources. resolveSources keeps only the keys that resolvePair accepts.
 * An empty outcome counts as a failure.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.log.logger.Logger
import com.ixrevan.sns.internal.features.data.model.common.AppConfig
import com.ixrevan.sns.internal.features.data.model.common.IdDocSetSource
import com.ixrevan.sns.internal.log.LogTags
import com.ixrevan.sns.internal.log.SnsNfcLog
import com.ixrevan.sns.internal.log.LoggerType

import kotlin.Pair

internal class EkycInitializer {

    fun initialize(
        countries: Map<String, String>?,
        config: AppConfig?,
    ): Result<Map<String, String>> {
        // Each guard returns a failure early, so the later steps only see non-null values.
        val cfg = config ?: return Result.failure(IllegalStateException("E-KYC init failed: no AppConfig"))
        val eKycConfig = cfg.eKycConfig() ?: return Result.failure(IllegalStateException("E-KYC init failed: no eKycConfig"))
        // An empty map fails the same way as null.
        val availableCountries = countries?.takeIf { it.isNotEmpty() }
            ?: return Result.failure(IllegalStateException("E-KYC init failed: no countries"))

        val resolved = resolveSources(availableCountries, eKycConfig)
        // This covers both cases: no config key matching a country, or every matching source list
        // being empty.
        if (resolved.isEmpty()) {
            return Result.failure(IllegalStateException("E-KYC init failed: no sources configured"))
        }
        return Result.success(resolved)
    }

    fun resolveSources(
        countries: Map<String, String>,
        eKycConfig: Map<String, List<IdDocSetSource>>,
    ): Map<String, String> {
        // Example: countries {"DE" to "Germany"} with config {"DE" to [s], "FR" to [s]} gives
        // {"DE" to "Germany"}. "FR" drops out because it has no country entry.
        return eKycConfig.entries
            .mapNotNull { (countryKey, dataSources) -> resolvePair(countries, countryKey, dataSources) }
            .toMap()
    }

    fun resolvePair(
        countries: Map<String, String>,
        countryKey: String,
        dataSources: List<IdDocSetSource>
    ): Pair<String, String>? {
        // Keys missing from countries are dropped silently, while empty lists below are logged.
        val country = countries[countryKey] ?: return null
        if (dataSources.isEmpty()) {
            val logger: Logger = SnsNfcLog.withTypes(LoggerType.KIBANA)
            logger.e(LogTags.tagOf(EkycHolder), "Sources for $countryKey are empty")
            return null
        }
        // Only whether the list is empty matters, and the sources themselves are discarded.
        return countryKey to country
    }
}
