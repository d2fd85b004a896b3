package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellaza.pa.markets.R

/**
 * The transfer screen's view model: a store over [TransferReducer] whose commands the [handlers]
 * carry out (settings, accounts to choose from, calculation, the transfer itself).
 */
class TransferViewModel(
    reducer: TransferReducer,
    handlers: List<StoreHandler<Any, TransferScreenEvent>>,
    val effectHandler: TransferEffectHandler,
) : ViewModel() {
    val store: Store<TransferState, TransferScreenEvent, TransferScreenEvent, Any, TransferEffect> =
        Store(TransferState.Loading, reducer, handlers)

    /** What the screen shows beside the state: the icon of an error hint. */
    val screenData = TransferScreenData(R.drawable.ic_transfer_error)

    init {
        store.launch(viewModelScope)
    }
}

/** Fixed data of the transfer screen: [data] is the drawable of its error hints. */
class TransferScreenData(@JvmField val data: Int)
