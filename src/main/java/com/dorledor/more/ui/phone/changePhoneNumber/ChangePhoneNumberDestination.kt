/*
 * Shows the change-phone-number screen as a navigation destination. It renders the store's state
 * from a Hilt view model, sends store effects to the view model's effect handler, and dispatches a
 * load event on first composition. Parceling writes one int and restores a fresh instance.
 */
package com.dorledor.more.ui.phone.changePhoneNumber

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.ChangePhoneNumberViewModel
import com.DestinationTrackInfo
import com.LoadEvent
import com.ScreenRenderer
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class ChangePhoneNumberDestination : RegularDestination {
    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<ChangePhoneNumberViewModel>()
        val store = viewModel.store
        // Each new store state triggers recomposition of the renderer.
        val state by store.state.collectAsState()

        // Passing dispatch lets UI events flow back into the same store.
        ScreenRenderer(state, store::dispatch)

        // Effects are only handled while the lifecycle is at least STARTED
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        // The Unit key makes the load run once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(LoadEvent)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int is only a placeholder, but createFromParcel must keep reading exactly one int to
        // stay paired with this write.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePhoneNumberDestination> = object : Parcelable.Creator<ChangePhoneNumberDestination> {
            override fun createFromParcel(parcel: Parcel): ChangePhoneNumberDestination {
                parcel.readInt()
                return ChangePhoneNumberDestination()
            }

            override fun newArray(size: Int): Array<ChangePhoneNumberDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
