/*
 * A navigation destination holding an email and socialName, which builds its own view model, wires
 * that view model's store into showScreen, and can be written to and read from a Parcel. Content
 * obtains CountrySocialRegViewModel from the current ViewModelStoreOwner, using a factory built
 * from a bundle that holds this destination. It reads the store's state as Compose state, sends
 * effects to effectsHandler only while the screen is started, and routes user actions to
 * store::dispatch. writeToParcel and CREATOR must keep the same field order, email first and then
 * socialName.
 */
package com.dorledor.auth.countrySocialReg

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationConfig as BaseDestinationConfig
import com.CountrySocialRegEffect
import com.CountrySocialRegViewModel
import com.createViewModelFactory
import com.pellaza.core.navigation2.RegularDestination

data class CountrySocialRegDestination(
    val email: String?,
    val socialName: String
) : RegularDestination,
    Parcelable {

    @Composable
    override fun Content() {
        val bundle = bundleOf()
        bundle.putParcelable("KEY_DESTINATION", this)
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, bundle)
        // Owners that implement HasDefaultViewModelProviderFactory supply their default creation
        // extras, and any other owner gets CreationExtras.Empty.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val vm = viewModel(
            CountrySocialRegViewModel::class.java,
            viewModelStoreOwner,
            factory = factory,
            extras = extras
        )
        val store = vm.store
        val state = store.state.collectAsState()
        val effects = store.effects
        val effectsHandler = vm.effectsHandler
        // Storing the bound reference lets it serve as a LaunchedEffect key, and two bound
        // references are equal when they share a receiver, so collection restarts only when
        // effectsHandler itself changes.
        val handleEffect: suspend (CountrySocialRegEffect) -> Unit = effectsHandler::handleEffect
        val lifecycleOwner = LocalLifecycleOwner.current
        // Effects are only collected while the screen is at least STARTED
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, handleEffect) {
            // repeatOnLifecycle cancels the collect block when the lifecycle drops below STARTED
            // and starts it again when the lifecycle returns to STARTED.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { handleEffect(it) }
            }
        }
        showScreen(
            value = state.value,
            onAction = store::dispatch,
            email = email,
            socialName = socialName,
            dialogState = vm.dialogState
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing email is read back as null.
        parcel.writeString(email)
        parcel.writeString(socialName)
    }

    override val config: BaseDestinationConfig?
        get() = null

    /**
     * Naming the companion CREATOR makes it the Parcelable.Creator that Android looks up for this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<CountrySocialRegDestination> {
        override fun createFromParcel(parcel: Parcel) = CountrySocialRegDestination(
            email = parcel.readString(),
            socialName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CountrySocialRegDestination?> = arrayOfNulls(size)
    }
}
