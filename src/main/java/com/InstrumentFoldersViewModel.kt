/*
 * Hosts the markets folder screen state in a ViewModel. It builds a Store from the reducer,
 * wrapped in TrackingReducer with the folder navigator, and a fixed list of command handlers.
 * Construction starts the store on viewModelScope, then dispatches the selection of the folder
 * whose id was saved under "key_markets_folder". It also exposes the navigator, router, analytics
 * tracker and a RowQuotes effect handler for the screen to use.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.data.markets.model.InstrumentFolderId

class InstrumentFoldersViewModel(
    reducer: MarketsReducer,
    commandHandlerOne: MarketsSettingsCommandHandler,
    commandHandlerTwo: MarketsToggleFavouriteCommandHandler,
    commandHandlerThree: CommandHandlerThree,
    favoritesHandler: MarketsLoadFavoritesCommandHandler,
    commandHandlerFour: CommandHandlerFour,
    commandHandlerFive: CommandHandlerFive,
    priceIconReset: PriceIconAnimationReset,
    savedStateHandle: SavedStateHandle,
    folderNavigator: FolderNavigator,
    folderRouter: FolderRouter,
    val analyticsTracker: AnalyticsTracker,
    quotesStore: QuotesStore
) : ViewModel() {

    val folderNavigator = folderNavigator
    val folderRouter = folderRouter
    /**
     * Three is passed as the first argument to RowQuotes as is.
     */
    val effectHandler = RowQuotes(3, quotesStore)
    /**
     * The store begins from a default MarketsState, and the handlers are passed in this exact
     * order, with the favourites loader placed between the fourth and fifth command handlers.
     */
    val store: Store<MarketsState, MarketsAction, MarketsAction, ProductUi, MarketsCommand> = Store(
        MarketsState(),
        TrackingReducer(reducer, folderNavigator),
        listOf(commandHandlerOne, commandHandlerTwo, commandHandlerThree, commandHandlerFour, favoritesHandler, commandHandlerFive, priceIconReset)
    )

    init {
        // A missing saved folder id or a null value falls back to an empty string, which is still
        // dispatched as the folder to select.
        val folderKey = savedStateHandle.get<InstrumentFolderId>("key_markets_folder")?.value ?: ""
        // Starting on viewModelScope ties the store's work to the ViewModel, since that scope is
        // cancelled when the ViewModel is cleared.
        store.start(viewModelScope)
        store.dispatch(MarketsAction.ActionSelectFolder(folderKey))
    }
}
