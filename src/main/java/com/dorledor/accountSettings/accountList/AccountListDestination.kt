/*
 * Shows the account list screen as a navigation destination. It gets an InstrumentsViewModel
 * through Hilt, sends the store's effects to the router and renders the store state with
 * accountList. The view model's callbacks are added to the local dependencies for the screen, and
 * user actions go back to the store through dispatch.
 */
package com.dorledor.accountSettings.accountList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.InstrumentsCallbacks
import com.DestinationTrackInfo
import com.InstrumentsViewModel
import com.LocalUiContracts as LocalDependencies
import com.StoreInitAction
import com.accountList
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

@Parcelize
object AccountListDestination : RegularDestination {
	
	override val trackInfo: DestinationTrackInfo?
		get() = null
	
	@Composable
	override fun Content() {
		val appModel = hiltViewModel<InstrumentsViewModel>()
		// Effects are collected only while the lifecycle allows, and each one is passed to the
		// router.
		appModel.store.effects.observeWithLifecycle(action = appModel.router::handleEffect)
		
		val state by appModel.store.state.collectAsState()
		val callbacks = appModel.callbacks
		val dependencies = LocalDependencies.current
		// Callbacks are provided to the screen keyed by their class.
		val providedDependencies = remember { dependencies + (InstrumentsCallbacks::class to callbacks) }
		CompositionLocalProvider(LocalDependencies provides providedDependencies) {
			accountList(
				state = state,
				dispatchParams = appModel.store::dispatch,
			)
		}
		// Keyed on Unit, so StoreInitAction is sent once each time this content enters
		// composition, not on every recomposition.
		LaunchedEffect(Unit) { appModel.store.dispatch(StoreInitAction) }
	}
}
