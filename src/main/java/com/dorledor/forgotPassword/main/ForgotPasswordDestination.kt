/*
 * Builds the forgot-password screen from a parcelable destination. Content puts the destination
 * itself into a bundle, gets a ForgotPasswordComponent view model from the current store owner and
 * renders ForgotPasswordScreen from the store's state. Store effects go to the component's router
 * only while the lifecycle is at least STARTED. User events return through store.dispatch, wrapped
 * in ObserverAdapter, and an init action is dispatched once on first composition.
 */
package com.dorledor.forgotPassword.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.DestinationTrackInfo
import com.ForgotPasswordComponent
import com.ForgotPasswordEffect
import com.ForgotPasswordInitAction
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.core.os.bundleOf
import androidx.compose.runtime.collectAsState
import com.pellaza.core.navigation2.RegularDestination
import com.createViewModel as obtainViewModel
import com.rememberViewModelFactory
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForgotPasswordDestination(val email: String?) : RegularDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val arguments = bundleOf()
        // The destination, including email, reaches the view model factory through this arguments
        // bundle under this key.
        arguments.putParcelable("KEY_DESTINATION", this)
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = rememberViewModelFactory(viewModelStoreOwner, arguments)
        // Owners that have a default factory supply their own creation extras, and any other owner
        // gets empty extras.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModel: ForgotPasswordComponent =
            obtainViewModel(ForgotPasswordComponent::class.java, viewModelStoreOwner, factory, extras)
        val store = viewModel.store
        val state = store.state.collectAsState()
        val effects = store.effects
        val effectHandler = viewModel.router
        // Remembering the method reference, keyed on the router, keeps the LaunchedEffect below
        // from restarting on each recomposition, so it restarts only when the router changes.
        val handleEffect = remember<suspend (ForgotPasswordEffect) -> Unit>(effectHandler) {
            effectHandler::handleEffect
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        val minActiveState = Lifecycle.State.STARTED
        // Effects are collected only while the lifecycle is at least STARTED
        LaunchedEffect(lifecycleOwner, minActiveState, handleEffect) {
            // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and
            // starts it again on return, so effects are never handled while the screen is stopped.
            lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
                effects.collect { handleEffect(it) }
            }
        }
        val currentState = state.value
        // Keeps the same dispatch reference while the store is unchanged, so the ObserverAdapter
        // built from it compares equal across recompositions.
        val dispatch = remember(store) { store::dispatch }
        ForgotPasswordScreen(currentState, ObserverAdapter(dispatch))
        // Dispatched once when the screen enters composition
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(ForgotPasswordInitAction)
        }
    }
}
