/*
 * Shows the app settings screen as a navigation destination. Content gets AppSettingsViewModel
 * from the nearest ViewModelStoreOwner, renders ThemeModeSettings from the store's state, and
 * passes user actions back through store.dispatch. Effects go to the view model's effect handler,
 * and Init is dispatched once on entering composition. The destination holds no data, so parceling
 * writes and reads just one int.
 */
package com.dorledor.more.ui.appSettings

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.AppSettingsEvent
import com.AppSettingsViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.DestinationTrackInfo
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.createViewModel
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class AppSettingsDestination : RegularDestination {
    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        // Throws IllegalStateException when the composition provides no owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, null)
        // Uses the owner's default creation extras when it offers them, otherwise empty extras.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModel: AppSettingsViewModel =
            createViewModel(AppSettingsViewModel::class.java, viewModelStoreOwner, factory, extras)

        val store = viewModel.store
        val state = store.state.collectAsState().value
        ThemeModeSettings(state, AppSettingsCallbacks(store::dispatch))

        // Effects are only collected while the lifecycle is at least STARTED
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        // The constant Unit key runs this block once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(AppSettingsEvent.Init)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AppSettingsDestination> {
        override fun createFromParcel(parcel: Parcel): AppSettingsDestination {
            // Reads the int written by writeToParcel so the parcel position matches; the value is
            // ignored.
            parcel.readInt()
            return AppSettingsDestination()
        }

        override fun newArray(size: Int): Array<AppSettingsDestination?> = arrayOfNulls(size)
    }
}
