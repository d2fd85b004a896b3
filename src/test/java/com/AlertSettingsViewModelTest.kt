package com

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.priceAlerts.alertsSettings.DisplayOnChartToggleEvent
import com.dorledor.feature.priceAlerts.alertsSettings.NoConfirmationsToggleEvent
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The price alert settings: a switch saves its setting; the screen opened again shows what was saved. */
@RunWith(RobolectricTestRunner::class)
class AlertSettingsViewModelTest {

    private val settings = AlertsSettings(
        object : AnalyticsTracker {
            override fun setUserId(userId: String?) {}
            override fun trackEvent(name: String, params: Map<String, *>) {}
        },
        PrefsKeyValueStore(
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("alerts_test", Context.MODE_PRIVATE),
            Json,
        ),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun togglesAreSavedAndReadBackOnReopen() {
        val first = AlertSettingsViewModel(settings)
        first.store.dispatch(AlertSettingsInitEvent)
        idle()
        assertEquals(AlertSettingsState(noConfirmation = false, displayOnChart = false), first.store.state.value)

        first.store.dispatch(NoConfirmationsToggleEvent(true, first.store.state.value))
        idle()
        first.store.dispatch(DisplayOnChartToggleEvent(true, first.store.state.value))
        idle()
        first.store.dispatch(DisplayOnChartToggleEvent(false, first.store.state.value))
        idle()
        assertEquals(AlertSettingsState(noConfirmation = true, displayOnChart = false), first.store.state.value)

        val reopened = AlertSettingsViewModel(settings)
        reopened.store.dispatch(AlertSettingsInitEvent)
        idle()
        assertEquals(AlertSettingsState(noConfirmation = true, displayOnChart = false), reopened.store.state.value)
        assertEquals(true, settings.deleteWithoutConfirmation)
    }
}
