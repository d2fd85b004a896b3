/*
 * Defines a regular destination for the funds screen that takes its state and effects from a
 * Hilt-provided FundsViewModel. Content collects the store state with lifecycle awareness and
 * routes store effects to the view model's effect handler. It then renders FundsScreen with
 * actions that dispatch back into the same store. The destination has no fields, so its parcel
 * form is a single int marker.
 */
package com.dorledor.funds.main

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.DestinationTrackInfo
import com.FundsScreen
import com.FundsScreenShown
import com.FundsViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.DestinationWithDynamicParams
import com.pellaza.core.navigation2.RegularDestination

class FundsDestination : DestinationWithDynamicParams(), RegularDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<FundsViewModel>()
        val stateProvider = viewModel.store
        val state by stateProvider.state.collectAsStateWithLifecycle()

        stateProvider.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)
        // Preloads the payment web view when the corresponding setting is enabled.
        viewModel.platformSettings.PreloadPaymentWebview(this)

        FundsScreen.Content(
            state = state,
            actions = FundsScreen.Actions(stateProvider::dispatch),
            platformSettings = viewModel.platformSettings,
            isDepositBonusInfoAlreadyShown = false,
        )

        // Keyed on Unit, so FundsScreenShown is dispatched once when Content enters composition
        // rather than on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(FundsScreenShown)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<FundsDestination> {
        override fun createFromParcel(parcel: Parcel): FundsDestination {
            // Consumes the int that writeToParcel wrote and discards it, because the destination
            // has no state to restore.
            parcel.readInt()
            return FundsDestination()
        }

        override fun newArray(size: Int): Array<FundsDestination?> = arrayOfNulls(size)
    }
}
