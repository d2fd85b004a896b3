/*
 * Shows the transfer screen as a navigation destination and carries a returned account id in
 * parcelable state. Content gets a Hilt view model, renders TransferScreen from the store's state,
 * and forwards UI events and a returned id to the store as events. On first composition it
 * dispatches InitialEffect once.
 */
package com.pellaza.transfers.transfer.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.InitialEffect
import com.LongStateProvider
import com.DestinationTrackInfo as NoConfig
import com.TransferScreenEvent
import com.TransferViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

/**
 * The getter is renamed because the default getter would clash on the JVM with the getResultId()
 * override below.
 */
data class TransferDestination(
    @get:JvmName("resultIdState") val resultId: MutableState<Long?> = mutableStateOf(null)
) : RegularDestination, LongStateProvider, Parcelable {

    override fun getResultId(): MutableState<Long?> = resultId

    override val config: NoConfig? = null

    @Composable
    override fun Content() {
        val viewModel: TransferViewModel = hiltViewModel()

        val state by viewModel.store.state.collectAsState()
        // Forward a returned account id to the store
        LaunchedEffect(resultId.value) {
            resultId.value?.let { accountId ->
                viewModel.store.dispatch(TransferScreenEvent.AccountSelected(accountId))
            }
        }
        viewModel.store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)
        TransferScreen(state, viewModel.screenData.data, onEvent = viewModel.store::dispatch)
        // The Unit key runs this only once per entry into composition, not on recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(InitialEffect)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransferDestination> {

        override fun createFromParcel(parcel: Parcel): TransferDestination {
            @Suppress("UNCHECKED_CAST")
            return TransferDestination(
                resultId = parcel.readValue(TransferDestination::class.java.classLoader) as MutableState<Long?>
            )
        }

        override fun newArray(size: Int): Array<TransferDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(resultId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
}
