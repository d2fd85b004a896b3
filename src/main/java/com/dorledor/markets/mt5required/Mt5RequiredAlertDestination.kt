/*
 * Defines a parcelable bottom-sheet destination that holds an account id and a favorites flag.
 * Content gets the view model with the flag as its argument, forwards store effects to the handler
 * while the lifecycle allows, renders Mt5RequiredAlertContent from the store state, and routes its
 * events into the store. The account id reaches the store through an init event instead of the
 * args bundle.
 */
package com.dorledor.markets.mt5required

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import com.DestinationTrackInfo
import com.Mt5RequiredAlertInitEvent
import com.SavedInstrumentsBottomSheetFactory as Mt5RequiredAlertViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination
import com.viewModelWithArgs

class Mt5RequiredAlertDestination(
    val accountId: String,
    val fromFavorites: Boolean,
) : BottomSheetDestination {

    /**
     * Returns null, so this destination supplies no tracking info.
     */
    override val config: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        val viewModel: Mt5RequiredAlertViewModel = viewModelWithArgs(
            args = bundleOf("is_from_favorites" to fromFavorites)
        )
        viewModel.store.effects.observeWithLifecycle(action = viewModel.handler::handleEffect)
        Mt5RequiredAlertContent(
            state = viewModel.store.state.collectAsState().value,
            accountId = accountId,
            onEvent = viewModel.store::dispatch,
        )
        // Keyed on Unit, so the init event is dispatched once per entry into composition and not
        // on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(Mt5RequiredAlertInitEvent(accountId))
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        // Written as 1 or 0; createFromParcel treats any nonzero value as true.
        dest.writeInt(if (fromFavorites) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mt5RequiredAlertDestination> =
            object : Parcelable.Creator<Mt5RequiredAlertDestination> {
                // Fields are read in the order writeToParcel wrote them: the string first, then
                // the int.
                override fun createFromParcel(p: Parcel) =
                    Mt5RequiredAlertDestination(p.readString()!!, p.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<Mt5RequiredAlertDestination>(size)
            }
    }
}
