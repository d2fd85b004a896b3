/*
 * Checks ChartStateStore's candle request status for one key. An interval switch through onEvent
 * lands asynchronously, so the test waits on uiState for the new instrument. dispatch changes the
 * status at once, so the reads after it use uiState.value directly.
 */
package com

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chart's candle request status, per "symbol_#_interval" key, follows an interval switch and the bridge's reports. */
@RunWith(RobolectricTestRunner::class)
class ChartStateStoreTest {
    @Test
    fun requestStatusFollowsTheIntervalSwitchAndTheBridgesReports() = runBlocking {
        val store = ChartStateStore()

        store.onEvent(ChartIntent.IntervalChanged("EURUSD_#_60", ChartConfig.ChartModel.MINUTE_60))
        // The key's part before "_#_" becomes the instrument: "EURUSD_#_60" gives "EURUSD".
        val switched = withTimeout(5_000) { store.uiState.first { it.currentInstrument == "EURUSD" } }
        assertEquals("EURUSD_#_60", switched.instrumentKey())
        assertEquals(RequestStatus.READY, switched.candlesRequestStatus["EURUSD_#_60"])

        store.dispatch(ChartAction.Subscribe("EURUSD_#_60"))
        // Subscribe moves the key from READY to LOADING, and a failed history load then sets
        // ERROR.
        assertEquals(RequestStatus.LOADING, store.uiState.value.candlesRequestStatus["EURUSD_#_60"])
        store.dispatch(ChartAction.HistoryLoadFailed("EURUSD_#_60"))
        assertEquals(RequestStatus.ERROR, store.uiState.value.candlesRequestStatus["EURUSD_#_60"])
    }
}
