package com

import android.content.Context
import android.widget.Toast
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
    handlers: List<StoreHandler<DemoDepositCommand, DemoDepositAction>>,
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
    private val context: Context,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: DemoDepositEffect) {
        when (effect) {
            DemoDepositEffect.Close -> {
                Toast.makeText(context, R.string.app_funds_bottomsheet_demo_add_funds_done, Toast.LENGTH_SHORT).show()
                navigationState.bottomSheet.pop()
            }
        }
    }
}
