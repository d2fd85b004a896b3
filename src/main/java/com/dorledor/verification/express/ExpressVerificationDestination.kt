/*
 * Shows the express verification screen as a navigation destination: it gets the Hilt view model,
 * passes the store's effects to the effect handler, renders the state, dispatches one initialize
 * event and sends back presses to the view model. Parceling carries no data, so each restored
 * destination is a new, empty instance.
 */
package com.dorledor.verification.express

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.DestinationTrackInfo
import com.NameAndBirthDateMessage.Initialize as ExpressVerificationInitEvent
import com.ExpressVerificationViewModel
import com.pellaza.core.navigation2.RegularDestination

class ExpressVerificationDestination : RegularDestination {
    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<ExpressVerificationViewModel>()
        val store = viewModel.store
        val effects = store.effects
        val effectHandler = viewModel.effectHandler
        // This is used as a LaunchedEffect key; a bound reference is equal only for the same
        // handler instance, so a new handler restarts collection.
        val handleEffect = effectHandler::handleEffect
        val lifecycleOwner = LocalLifecycleOwner.current
        val minActiveState = Lifecycle.State.STARTED
        // Effects are only collected while the screen is at least started
        LaunchedEffect(lifecycleOwner, minActiveState, handleEffect) {
            // Collection is cancelled when the lifecycle drops below STARTED and starts again when
            // it returns.
            lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
                effects.collect { effect -> handleEffect(effect) }
            }
        }
        val state by store.state.collectAsState()
        ExpressVerificationScreen(
            state,
            store::dispatch,
        )
        // The effect is keyed on Unit, so recomposition does not dispatch the event again; only a
        // new entry into composition does.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(ExpressVerificationInitEvent)
        }
        BackHandler {
            viewModel.onBackPressed()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int that createFromParcel reads and discards, which keeps writing and reading
        // in step.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ExpressVerificationDestination> {
        override fun createFromParcel(parcel: Parcel): ExpressVerificationDestination {
            parcel.readInt()
            return ExpressVerificationDestination()
        }

        override fun newArray(size: Int): Array<ExpressVerificationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
