/*
 * Builds an instrument-list bottom-sheet store inside a ViewModel, picking its starting state from
 * a saved-state flag, then starts it in the ViewModel's scope and dispatches a start action. The
 * init block assigns both backing fields, which the store and handler getters then read.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.Mt5RequiredAlertEffect as Event
import com.pellaza.pa.markets.R

class SavedInstrumentsBottomSheetFactory(
    screenDependencies: BottomSheetDependencies,
    dialogTracker: Mt4DialogTracker,
    reducerFactory: ScreenReducerFactory,
    bottomSheetModel: BottomSheetModel,
    appCointainer: AppContainer,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val bottomSheetView: Store<InstrumentListState, AlertListenState, AlertListenState, Any, Event>

    val bottomSheetModel: BottomSheetModel

    /** The names the sheet's destination reads them under. */
    val store get() = bottomSheetView
    val handler get() = bottomSheetModel

    init {
        this.bottomSheetModel = bottomSheetModel
        // A missing "is_from_favorites" entry counts as true, so only an explicit false selects
        // the TradeOn state with the crossed-accounts flag set.
        val st = if (savedStateHandle.get<Boolean>("is_from_favorites") ?: true) {
            InstrumentListState.Saved(
                instrumentInfo = appCointainer.instruments.current(),
                isCrossedAccountsAlert = false,
                topLabel = R.string.app_instrument_list_saved_bottomsheet_mt_4_title,
                alertBody = R.string.app_instrument_list_saved_bottomsheet_mt_4_description
            )
        } else {
            InstrumentListState.TradeOn(
                instrumentInfo = appCointainer.instruments.current(),
                isCrossedAccountsAlert = true,
                topLabel = R.string.app_bottomsheet_trade_on_mt_4_has_mt_5_title,
                alertBody = R.string.app_bottomsheet_trade_on_mt_4_has_mt_5_description
            )
        }

        val r = TrackingReducer(screenDependencies, dialogTracker)
        val m = listOf<ScreenReducerFactory>(reducerFactory)
        val store = Store<InstrumentListState, AlertListenState, AlertListenState, Any, Event>(
            st,
            r,
            m
        )

        this.bottomSheetView = store

        // Launching in viewModelScope ties the store's work to this ViewModel's lifetime, and the
        // Start action is dispatched only after that launch.
        store.launch(viewModelScope)
        val snackListener = AlertListenState.Start
        store.dispatch(snackListener)
    }
}
