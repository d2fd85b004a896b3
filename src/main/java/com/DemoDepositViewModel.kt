package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/**
 * The demo deposit sheet's view model; [handle] holds the sheet's arguments
 * ("key_analytics_context": where it was opened from).
 */
class DemoDepositViewModel(
    handle: SavedStateHandle,
    reducer: DemoDepositReducer,
    handlers: List<StoreHandler<in DemoDepositCommand, DemoDepositAction>>,
    val effectHandler: DemoDepositEffectHandler,
) : ViewModel() {
    val analyticsContext: String = handle.get<String>("key_analytics_context") ?: "funds"

    val store: Store<DemoDepositState, DemoDepositAction, DemoDepositAction, DemoDepositCommand, DemoDepositEffect> =
        Store(DemoDepositState(), reducer, handlers)

    init {
        store.launch(viewModelScope)
    }
}

/** Closes the sheet once the deposit went through and says so. */
class DemoDepositEffectHandler(
    private val toasts: ToastNotifier,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: DemoDepositEffect) {
        when (effect) {
            DemoDepositEffect.Close -> {
                toasts.showToast(R.string.app_funds_bottomsheet_demo_add_funds_done)
                navigationState.bottomSheet.pop()
            }
        }
    }
}
