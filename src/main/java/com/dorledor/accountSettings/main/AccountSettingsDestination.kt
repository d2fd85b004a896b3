/*
 * Shows the account settings screen as a parcelable navigation destination backed by a Hilt view
 * model's store. Store effects go to the effect handler, and the collected state picks content, a
 * loading overlay or an error footer. InitUi is sent once on entry and again from the error
 * footer.
 */
package com.dorledor.accountSettings.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.AccountSettingsCallbacks
import com.AccountSettingsState
import com.AccountSettingsViewModel
import com.DestinationConfig
import com.InitUi
import com.LocalDependencies
import com.Overlays
import com.handleEffect
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class AccountSettingsDestination : RegularDestination {
    override val config: DestinationConfig?
        get() = null

    @Composable
    override fun Content() {
        val viewModel: AccountSettingsViewModel = hiltViewModel()

        // One-off effects are handled while the screen is at least started
        viewModel.store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        val state = viewModel.store.state.collectAsState()

        // Exposes the screen callbacks to nested composables through the dependency map
        val dependencies = LocalDependencies.current
        // Built once on first composition; with no keys it keeps that map across recompositions.
        val providedDependencies = remember {
            dependencies + (AccountSettingsCallbacks::class to viewModel.callbacks)
        }
        CompositionLocalProvider(LocalDependencies provides providedDependencies) {
            when (val value = state.value) {
                is AccountSettingsState.AccountSettingsContent -> AccountSettingsContent.AccountsScreen(
                    value,
                    AccountSettingsContent.Actions(viewModel.store::dispatch),
                )
                AccountSettingsState.Loading -> Overlays.animatedOverlay()
                // Retrying sends the same InitUi intent as the first load.
                AccountSettingsState.Error -> AccountSettingsContent.Footer { viewModel.store.dispatch(InitUi) }
            }
        }

        // The Unit key runs this once per entry into composition, after the first frame has shown
        // the store's initial state.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(InitUi)
        }
    }
}
