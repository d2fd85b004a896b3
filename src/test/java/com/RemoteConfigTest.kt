package com

import android.content.Context
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The remote flags: a cached remote value is decoded by the flag's type; a missing value or one
 * that can't be read as that type gives the flag's default.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val store = PrefsKeyValueStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config_test", Context.MODE_PRIVATE),
        json,
    )
    private val config = RemoteConfig(ConfigCache(store), json, store, false)

    @Test
    fun cachedValuesAreDecodedByTheFlagType() {
        store.setString("feed", "true", true)
        store.setString("orderx_time_interval", "30", true)
        store.setString("token_expiration_time_in_seconds", "600", true)
        store.setString("quotes_missing_tracking_config", """{"sampleRate":0.5,"missingIntervalSeconds":9}""", true)

        assertTrue(config.isFeedEnabled)
        assertEquals(30L, config.orderXTimeIntervalSeconds)
        assertEquals(600, config.tokenExpirationInSeconds)
        // Fields the value leaves out keep the model's defaults.
        assertEquals(QuotesMissingTrackingConfig(sampleRate = 0.5, missingIntervalSeconds = 9), config.quotesMissingTrackingConfig)
    }

    @Test
    fun missingOrUnreadableValuesGiveTheDefault() {
        // Nothing cached.
        assertFalse(config.isFeedEnabled)
        assertEquals(RemoteConfigUserAccount(), config.userAccountConfig)
        // Cached but not of the flag's type.
        store.setString("feed", "yes", true)
        store.setString("orderx_time_interval", "soon", true)
        store.setString("mt4_creating", "{", true)
        store.setString("sentry_config", "[1]", true)

        assertFalse(config.isFeedEnabled)
        assertEquals(5L, config.orderXTimeIntervalSeconds)
        assertEquals(Fbs2RemoteConfigMt4Creating(), config.mt4CreatingConfig)
        assertEquals(SentryConfig(), config.sentryConfig)
    }
}
