/*
 * Shows the change-country screen as a navigation destination and carries its two string arguments
 * through a Parcel. Content puts the destination itself in a bundle for the view model factory and
 * scopes the view model to the current ViewModelStoreOwner. It collects the store state and sends
 * store effects to the effect handler. On first composition it sets the analytics context and
 * sends the init action. The state value then picks one of four layouts: an error with retry, a
 * loader, an in-progress notice with a back button, or the loaded content.
 */
package com.pellaza.countries.ui.changeCountry

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.AppTheme
import com.ChangeCountryInitAction
import com.ChangeCountryLoaded
import com.ChangeCountryTopBar
import com.ChangeCountryLoadState as ChangeCountryUiState
import com.ChangeCountryViewModel
import com.DestinationOptions
import com.ErrorPlaceholder
import com.Loader
import com.PrimaryButton
import com.collectState
import com.rememberViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.pa.markets.R

data class ChangeCountryDestination(
    val initialCountryA3: String,
    val analyticsContext: String,
) : RegularDestination {

    override fun destinationOptions(): DestinationOptions? = null

    @Composable
    override fun Content() {
        // The destination is stored under "KEY_DESTINATION" so that whatever reads this bundle
        // through the factory can restore initialCountryA3 and analyticsContext via CREATOR.
        val arguments = bundleOf()
        arguments.putParcelable("KEY_DESTINATION", this)
        // This fails with IllegalStateException when the screen is composed without a
        // ViewModelStoreOwner in scope.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModelFactory = rememberViewModelFactory(viewModelStoreOwner, arguments)
        // Passing the same owner and factory on recomposition returns the existing view model, so
        // the store and its state survive recomposition.
        val viewModel: ChangeCountryViewModel = viewModel(viewModelStoreOwner, factory = viewModelFactory)
        val state = viewModel.store.state.collectState()
        val effects = viewModel.store.effects
        val effectHandler = viewModel.effectHandler
        // Effects are handled only while the lifecycle is at least STARTED.
        effects.observeWithLifecycle(
            minActiveState = Lifecycle.State.STARTED,
            action = effectHandler::handleEffect,
        )
        // Hands the analytics context to the view model and sends the initial action
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once each time the destination enters composition, not on
            // recomposition. The context is set before the action so that work started by the init
            // action can already read it.
            viewModel.analyticsHolder.analyticsContext = analyticsContext
            viewModel.store.send(ChangeCountryInitAction)
        }
        Scaffold(
            topBar = ChangeCountryTopBar,
            containerColor = AppTheme.colors.background,
        ) { paddingValues ->
            when (state.value) {
                is ChangeCountryUiState.Error -> {
                    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                        // Retry repeats the launch steps in the same order: it sets the analytics
                        // context, then sends the init action.
                        ErrorPlaceholder(
                            modifier = Modifier.align(Alignment.Center),
                            onRetry = {
                                viewModel.analyticsHolder.analyticsContext = analyticsContext
                                viewModel.store.send(ChangeCountryInitAction)
                            },
                        )
                    }
                }
                is ChangeCountryUiState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                        Loader(modifier = Modifier.align(Alignment.Center))
                    }
                }
                is ChangeCountryUiState.ChangeCountryNewState -> {
                    Column(modifier = Modifier.padding(paddingValues).padding(horizontal = 16.dp)) {
                        Spacer(Modifier.height(20.dp))
                        Text(
                            text = stringResource(R.string.app_country_screen_country_change_in_progress_headline),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.headline,
                        )
                        Spacer(Modifier.height(12.dp))
                        Text(
                            text = stringResource(R.string.app_country_screen_country_change_in_progress_description),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                        )
                        // Weight 1 fills the remaining column height, which pushes the back button
                        // to the bottom with a 24dp gap below it.
                        Spacer(Modifier.weight(1f))
                        PrimaryButton(
                            text = stringResource(R.string.app_country_screen_go_back_button),
                            onClick = { viewModel.goBack() },
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Spacer(Modifier.height(24.dp))
                    }
                }
                is ChangeCountryUiState.ChangeCountryLoaded -> {
                    // The store is passed along so the loaded layout can send its own actions.
                    ChangeCountryLoaded(paddingValues, state.value, analyticsContext, viewModel.store)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The write order must match createFromParcel, which reads initialCountryA3 first and
            // analyticsContext second.
            writeString(initialCountryA3)
            writeString(analyticsContext)
        }
    }

    class ParcelableCreator : Parcelable.Creator<ChangeCountryDestination> {
        override fun createFromParcel(source: Parcel): ChangeCountryDestination {
            // Constructor arguments are evaluated left to right, so the first read string becomes
            // initialCountryA3. `!!` throws NullPointerException if either string was written as
            // null.
            return ChangeCountryDestination(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<ChangeCountryDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeCountryDestination> = ParcelableCreator()
    }
}
