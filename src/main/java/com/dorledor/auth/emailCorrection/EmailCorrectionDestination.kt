/*
 * Shows the email-correction screen as a parcelable navigation destination that holds the country
 * and social name. Content packs both values into a bundle and builds a view model factory from it
 * together with the current store owner. It then obtains EmailCorrectionViewModel, renders its
 * state and routes its effects to the effect handler.
 */
package com.dorledor.auth.emailCorrection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.DestinationTrackInfo
import com.EmailCorrectionViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.os.bundleOf
import com.currentViewModelStoreOwner
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.createViewModel as obtainViewModel
import com.createViewModelFactory as viewModelFactoryWithArgs
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailCorrectionDestination(
    val country: String?,
    val socialName: String
) : RegularDestination {

    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        // Arguments handed to the view model through its factory
        val args = bundleOf(
            "key_email_correction_country" to country,
            "key_email_correction_socila_name" to socialName
        )
        // Content must run inside a composition that provides a ViewModelStoreOwner; otherwise it
        // throws instead of rendering.
        val owner = currentViewModelStoreOwner()
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = viewModelFactoryWithArgs(owner, args)
        // The owner's default creation extras are used when it offers them, and empty extras
        // otherwise.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModel = obtainViewModel(EmailCorrectionViewModel::class.java, owner, factory, extras)
        val store = viewModel.store
        // Each new store state triggers recomposition, and the latest value is passed on below.
        val state = store.state.collectAsState()
        val effectHandler = viewModel.effectHandler
        // Effects are collected only while the lifecycle is at least STARTED
        store.effects.observeWithLifecycle(action = effectHandler::handleEffect)
        // User intents go straight to the store's dispatch, and socialName is passed alongside the
        // state.
        EmailCorrectionScreen(state.value, store::dispatch, socialName)
    }
}
