/*
 * Provides the navigation destination for the confirmation-code screen: it tracks the screen under
 * a fixed title and category, builds its view model from the args passed in a bundle, renders the
 * store's state and sends user actions to store.dispatch. Store effects go to the view model's
 * effect handler only while the lifecycle is at least STARTED. Parcelling delegates wholly to the
 * args, so the parcel holds only the args fields.
 */
package com.dorledor.more.ui.phone.enterConfirmationCode

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationTrackInfo
import com.EnterConfirmationCodeEffect
import com.EnterConfirmationCodeScreen
import com.EnterConfirmationCodeViewModel
import com.ScreenOpened
import com.createViewModelFactory
import com.pellaza.core.navigation2.RegularDestination

data class EnterConfirmationCodeDestination(
    val args: EnterConfirmationCodeArgs
) : RegularDestination {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterConfirmationCodeDestination> = DestinationCreator()
    }

    override val config: DestinationTrackInfo get() {
        return DestinationTrackInfo(
            title = "EnterConfirmationCode",
            category = "firstExperience"
        )
    }

    @Composable
    override fun Content() {
        // The args reach the view model factory in this bundle under this key.
        val bundle = bundleOf("Enter_confirmation_code_args" to args)

        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, bundle)
        val vm = viewModel<EnterConfirmationCodeViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory
        )
        val store = vm.store
        // Reading value here makes the screen recompose on each new state.
        val vmState = store.state.collectAsState().value

        EnterConfirmationCodeScreen(vmState, store::dispatch)

        val effects = store.effects
        val handleEffect: suspend (EnterConfirmationCodeEffect) -> Unit = vm.effectHandler::handleEffect
        val lifecycleOwner = LocalLifecycleOwner.current

        // Effects are collected only while the screen is at least started
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, handleEffect) {
            // Collection is cancelled on stop and started again on each restart, and the whole
            // effect relaunches if the owner or handler changes.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { handleEffect(it) }
            }
        }

        // Keyed on Unit, so ScreenOpened is dispatched once when Content enters composition, not
        // on recomposition.
        LaunchedEffect(Unit) {
            vm.store.dispatch(ScreenOpened)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = args.writeToParcel(parcel, flags)

    class DestinationCreator : Parcelable.Creator<EnterConfirmationCodeDestination> {
        // Reads the args fields directly, matching writeToParcel above, which writes nothing of
        // its own.
        override fun createFromParcel(parcel: Parcel) =
            EnterConfirmationCodeArgs.CREATOR.createFromParcel(parcel).let(::EnterConfirmationCodeDestination)

        override fun newArray(size: Int): Array<EnterConfirmationCodeDestination?> {
            return arrayOfNulls(size)
        }
    }

}
