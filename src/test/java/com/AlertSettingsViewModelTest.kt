/*
 * Backs AlertsSettings and PriceAlertRepository with one SharedPreferences store, so what the
 * settings write the repository reads. The view model's store handles events off the calling
 * thread, so awaitState() polls the state while running queued main-looper tasks. The test presets
 * showOnChart, opens the screen, flips both switches and waits until the chart setting is stored.
 * It then opens a second view model to check that the saved values come back, and finally reads
 * the repository's own flag.
 */
package com

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.priceAlerts.alertsSettings.DisplayOnChartToggleEvent
import com.dorledor.feature.priceAlerts.alertsSettings.NoConfirmationsToggleEvent
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The price alert settings: a switch saves its setting; the screen opened again shows what was saved, and the alert sheets' repository sees it. */
@RunWith(RobolectricTestRunner::class)
class AlertSettingsViewModelTest {

    /**
     * Both the settings and the repository read and write these same preferences, which is how a
     * change on the screen reaches the alert sheets.
     */
    private val prefs = PrefsKeyValueStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("alerts_test", Context.MODE_PRIVATE),
        Json,
    )
    /**
     * Analytics calls are ignored; only the saved settings are checked.
     */
    private val settings = AlertsSettings(
        object : AnalyticsTracker {
            override fun setUserId(userId: String?) {}
            override fun trackEvent(name: String, params: Map<String, *>) {}
        },
        prefs,
    )
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * The repository is built over the same preferences; its service factory is needed for
     * construction but no alert call is made here.
     */
    private val repository = PriceAlertRepository(
        ApiFactory(emptySet<Any>(), emptyList<Any>(), Json.asConverterFactory("application/json".toMediaType()), localHosts(server, PriceAlertApi::class)) { emptyList<TlsConfig>() },
        prefs,
        object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        },
    )

    @After
    fun tearDown() = server.stop(0)

    /** The store's handlers run in the background: waits until the state is [expected]. */
    private fun AlertSettingsViewModel.awaitState(expected: AlertSettingsState) {
        // The deadline is 5 seconds; the assertEquals after the loop then fails with the last
        // state seen instead of hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (store.state.value != expected && System.currentTimeMillis() < deadline) {
            // This runs the tasks posted to Robolectric's main looper, which otherwise would wait
            // and leave the state unchanged.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(expected, store.state.value)
    }

    @Test
    fun togglesAreSavedAndReadBackOnReopen() {
        // This is set before the first view model is built, so its init event reads displayOnChart
        // as true.
        settings.showOnChart = true
        val first = AlertSettingsViewModel(settings, repository)
        first.store.dispatch(AlertSettingsInitEvent)
        first.awaitState(AlertSettingsState(noConfirmation = false, displayOnChart = true))

        // Each toggle event carries the state it changes, so it is built from the current value
        // after the previous wait.
        first.store.dispatch(NoConfirmationsToggleEvent(true, first.store.state.value))
        first.awaitState(AlertSettingsState(noConfirmation = true, displayOnChart = true))
        first.store.dispatch(DisplayOnChartToggleEvent(false, first.store.state.value))
        first.awaitState(AlertSettingsState(noConfirmation = true, displayOnChart = false))

        // This waits up to 5 seconds for the off switch to reach AlertsSettings before a new view
        // model reads it.
        val deadline = System.currentTimeMillis() + 5_000
        while (settings.showOnChart && System.currentTimeMillis() < deadline) Thread.sleep(5)

        // The reopened screen shares `settings` and `repository`, so it can only show what was
        // saved, not what the first screen held.
        val reopened = AlertSettingsViewModel(settings, repository)
        reopened.store.dispatch(AlertSettingsInitEvent)
        reopened.awaitState(AlertSettingsState(noConfirmation = true, displayOnChart = false))
        // The alert sheets read the setting from the app's price alert repository.
        assertTrue(repository.deleteWithoutConfirmationState.value)
    }
}
