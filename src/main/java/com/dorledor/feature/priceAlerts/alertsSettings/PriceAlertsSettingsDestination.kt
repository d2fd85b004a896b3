/*
 * Navigation destination for the alert settings screen. Content gets the view model, collects its
 * store's state and passes it to ToggleSettings, with switch events routed back to store.dispatch.
 * An init event is dispatched once when the content enters composition. The class holds no data,
 * so parceling writes a single int and restoring reads it back and builds a fresh instance.
 */
package com.dorledor.feature.priceAlerts.alertsSettings

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.AlertSettingsInitEvent
import com.AlertSettingsViewModel
import com.DestinationTrackInfo
import com.pellaza.core.navigation2.RegularDestination

internal class PriceAlertsSettingsDestination() : RegularDestination {

    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        // Hands this destination to the view model under "KEY_DESTINATION"
        val viewModel: AlertSettingsViewModel = buildViewModel()

        // collectAsState recomposes this content each time the store's state emits a new value.
        val state = viewModel.store.state.collectAsState().value

        ToggleSettings(
            state = state,
            onEvent = viewModel.store::dispatch,
        )

        // Keyed on Unit, this effect runs once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(AlertSettingsInitEvent)
        }
    }

    override fun describeContents(): Int = 0

    // The class has no fields; only a marker value is written
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceAlertsSettingsDestination> {
            override fun createFromParcel(source: Parcel): PriceAlertsSettingsDestination {
                // Reading the marker int written by writeToParcel keeps the parcel position
                // aligned, and its value is ignored.
                source.readInt()
                return PriceAlertsSettingsDestination()
            }

            override fun newArray(size: Int): Array<PriceAlertsSettingsDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
