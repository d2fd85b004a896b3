package com

import com.dorledor.markets.instrument.InstrumentDestination
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorledor.data.markets.model.FolderResponse
import com.dorledor.markets.search.selectInstrumentForPriceAlert.SelectInstrumentDestination
import com.dorledor.markets.search.selectInstrumentForPriceAlert.getInstrumentResultState
import com.pellaza.core.navigation2.DestinationWithResult
import androidx.lifecycle.viewModelScope
import com.InstrumentSearchState.FoundInstrument
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.InstrumentFolderId
import com.dorledor.markets.mt5required.Mt5RequiredAlertDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * The instrument search (InstrumentSearchDestination; ServiceFactory case 59 An1): the account's
 * folders as tabs, the instruments of the chosen folder or those matching the query, the
 * instruments opened from the search before ("Last seen"), a star per row to save an instrument.
 */

/** A sink of a screen's events (a store's dispatch). */
typealias UiSink<T> = (T) -> Unit

/** The folders the search shows as tabs. */
object InstrumentFolders {
    /** A folder: its instruments' symbols in the folder's order. */
    data class Folder(val id: InstrumentFolderId, val name: String, val order: Map<InstrumentSymbol, Long>)
}

/** The instrument list as the search reads it. */
object InstrumentLookup {
    /** An instrument found, with its favourite flag. */
    class Match(val instrument: InstrumentResponse, val isFavourite: Boolean)
}

/** The currency an instrument is quoted in, as a found instrument shows it. */
val InstrumentResponse.currency: String get() = currencyProfit

/** The search screen's events: taps and the handler's results. */
sealed interface InstrumentSearchAction {
    /** The screen opened: load the folders. */
    data object Init : InstrumentSearchAction
    data class FolderSelected(val index: Int) : InstrumentSearchAction
    data class FavouriteToggled(val instrument: FoundInstrument) : InstrumentSearchAction
    data object Back : InstrumentSearchAction
    /** A star tap failed: [message] is shown. */
    data class Failed(val message: String) : InstrumentSearchAction
    data class FoldersLoaded(val folders: ImmutableList<InstrumentFolders.Folder>) : InstrumentSearchAction
    data class Found(
        val previous: ImmutableList<FoundInstrument>,
        val found: ImmutableList<FoundInstrument>,
        val mt5FeaturesDisabled: Boolean,
    ) : InstrumentSearchAction
}

/** The query typed in the search field. */
data class QueryChanged(val query: String) : InstrumentSearchAction

/** A found instrument tapped. */
data class FoundInstrumentEvent(val instrument: FoundInstrument) : InstrumentSearchAction

/** The work the search's handler does. */
sealed interface InstrumentSearchCommand {
    data object LoadFolders : InstrumentSearchCommand
    /** The instruments of [folder] (no query) or those matching [query]. */
    data class Search(val query: String, val folder: InstrumentFolders.Folder?) : InstrumentSearchCommand
    /** An instrument opened from the search goes first in "Last seen". */
    data class AddPreviousInstrument(val instrument: FoundInstrument) : InstrumentSearchCommand
    data class ToggleFavourite(val instrument: FoundInstrument, val query: String, val folder: InstrumentFolders.Folder?) :
        InstrumentSearchCommand
}

sealed interface InstrumentSearchEffect {
    data class OpenInstrument(val instrument: FoundInstrument) : InstrumentSearchEffect
    data object ShowMt5Required : InstrumentSearchEffect
    data object Close : InstrumentSearchEffect
    data class Message(val text: String) : InstrumentSearchEffect
    /** The select-instrument sheet picked [symbol] for the [listener] screen below it. */
    data class InstrumentSelected(val symbol: InstrumentSymbol, val listener: Class<out DestinationWithResult>) : InstrumentSearchEffect
}

class InstrumentSearchReducer : Reducer<InstrumentSearchState, InstrumentSearchAction, InstrumentSearchCommand, InstrumentSearchEffect> {
    override fun reduce(
        state: InstrumentSearchState,
        event: InstrumentSearchAction,
    ): ReducerResult<InstrumentSearchState, InstrumentSearchCommand, InstrumentSearchEffect> = when (event) {
        InstrumentSearchAction.Init -> ReducerResult(state, InstrumentSearchCommand.LoadFolders)
        is InstrumentSearchAction.FoldersLoaded -> {
            val selected = if (event.folders.isEmpty()) -1 else 0
            ReducerResult(
                state.copy(folders = event.folders, selectedFolder = selected),
                InstrumentSearchCommand.Search(state.searchText, event.folders.getOrNull(selected)),
            )
        }
        is InstrumentSearchAction.FolderSelected -> ReducerResult(
            state.copy(selectedFolder = event.index),
            InstrumentSearchCommand.Search(state.searchText, state.folders.getOrNull(event.index)),
        )
        is QueryChanged -> ReducerResult(
            state.copy(searchText = event.query),
            InstrumentSearchCommand.Search(event.query, state.folders.getOrNull(state.selectedFolder)),
        )
        is InstrumentSearchAction.Found -> ReducerResult(
            state.copy(previousFound = event.previous, found = event.found, mt5FeaturesDisabled = event.mt5FeaturesDisabled),
        )
        is FoundInstrumentEvent ->
            if (state.instrumentSelectionListenerDestination != null) {
                ReducerResult(state, effect = InstrumentSearchEffect.InstrumentSelected(event.instrument.symbol, state.instrumentSelectionListenerDestination))
            } else if (state.mt5FeaturesDisabled) {
                ReducerResult(state, effect = InstrumentSearchEffect.ShowMt5Required)
            } else {
                ReducerResult(
                    state,
                    InstrumentSearchCommand.AddPreviousInstrument(event.instrument),
                    InstrumentSearchEffect.OpenInstrument(event.instrument),
                )
            }
        is InstrumentSearchAction.FavouriteToggled -> ReducerResult(
            state,
            InstrumentSearchCommand.ToggleFavourite(event.instrument, state.searchText, state.folders.getOrNull(state.selectedFolder)),
        )
        InstrumentSearchAction.Back -> ReducerResult(state, effect = InstrumentSearchEffect.Close)
        is InstrumentSearchAction.Failed -> ReducerResult(state, effect = InstrumentSearchEffect.Message(event.message))
    }
}

/**
 * Loads the folders and the instruments (MarketsRepo) of the primary account and keeps the
 * instruments opened from the search ("Last seen", newest first, while the app runs).
 */
class InstrumentSearchCommandHandler(
    val marketsRepo: MarketsRepo,
    val appContainer: AppContainer,
    val resources: ResourceProvider,
) : StoreHandler<InstrumentSearchCommand, InstrumentSearchAction> {

    var previousInstruments: List<FoundInstrument>? = null

    /**
     * A newer search replaces the one still running; the other commands run beside it. The commands are
     * collected once: the store starts sending when each handler has subscribed once.
     */
    override fun createFlow(commands: Flow<InstrumentSearchCommand>): Flow<InstrumentSearchAction> = channelFlow {
        var running: Job? = null
        commands.collect { command ->
            val job = launch { handle(command, FlowCollector { send(it) }) }
            if (command is InstrumentSearchCommand.Search) {
                running?.cancel()
                running = job
            }
        }
    }

    private suspend fun handle(command: InstrumentSearchCommand, out: FlowCollector<InstrumentSearchAction>) {
        val account = appContainer.instruments.current()
        when (command) {
            InstrumentSearchCommand.LoadFolders -> {
                // The Saved folder (the favourites) comes after the account's folders.
                val folders = (marketsRepo.getFolders(account.serverId, account.server) as? FetchResult.FetchSuccess)?.value.orEmpty() +
                    FolderResponse(InstrumentFolderId.FAVORITES, resources.getString(com.pellaza.pa.markets.R.string.app_instrument_list_category_saved))
                out.emit(InstrumentSearchAction.FoldersLoaded(
                    folders.map { folder ->
                        InstrumentFolders.Folder(
                            folder.id,
                            folder.name,
                            folder.symbols.orEmpty().withIndex().associate { it.value to it.index.toLong() },
                        )
                    }.toImmutableList(),
                ))
            }
            is InstrumentSearchCommand.Search -> out.emit(search(account, command.query, command.folder))
            is InstrumentSearchCommand.AddPreviousInstrument -> {
                val previous = previousInstruments.orEmpty().filterNot { it.symbol == command.instrument.symbol }
                previousInstruments = listOf(command.instrument) + previous
            }
            is InstrumentSearchCommand.ToggleFavourite -> {
                val instrument = command.instrument
                val result = if (instrument.isFavourite) {
                    marketsRepo.removeFavorite(account.accountId, instrument.symbol)
                } else {
                    marketsRepo.addFavorite(account.accountId, instrument.symbol)
                }
                if (result is FetchResult.Failure) {
                    out.emit(InstrumentSearchAction.Failed(ErrorMessages.messageOf(result.cause).ifEmpty {
                        resources.getString(com.pellaza.pa.markets.R.string.app_toast_saved_couldnt_save_instrument)
                    }))
                }
                out.emit(search(account, command.query, command.folder))
            }
        }
    }

    /**
     * With no query: the enabled instruments of [folder] in the folder's order (none without a
     * folder). With a query: the enabled instruments whose ticker, symbol or description contains it.
     */
    private suspend fun search(account: Account, query: String, folder: InstrumentFolders.Folder?): InstrumentSearchAction {
        val instruments = (marketsRepo.getInstrumentsAndFavorites(account.serverId, account.server, account.id) as? FetchResult.FetchSuccess)
            ?.value.orEmpty()
            .filter { it.instrument.tradeMode != MarketType.DISABLED }
        val found = if (query.isBlank()) {
            if (folder == null) emptyList() else if (folder.id == InstrumentFolderId.FAVORITES) instruments.filter { it.isFavorite }
            else instruments.filter { it.instrument.symbol in folder.order }
                .sortedBy { folder.order[it.instrument.symbol] }
        } else {
            val text = query.trim()
            instruments.filter {
                it.instrument.ticker.contains(text, ignoreCase = true) || it.instrument.symbol.value.contains(text, ignoreCase = true) ||
                    it.instrument.description.contains(text, ignoreCase = true)
            }
        }
        val flags = instruments.associate { it.instrument.symbol to it.isFavorite }
        val previous = previousInstruments.orEmpty().map { it.copy(isFavourite = flags[it.symbol] ?: it.isFavourite) }
        return InstrumentSearchAction.Found(
            (if (query.isBlank()) previous else emptyList()).toImmutableList(),
            found.map { FoundInstrument(InstrumentLookup.Match(it.instrument, it.isFavorite)) }.toImmutableList(),
            account.platform?.type.equals("mt4", ignoreCase = true),
        )
    }
}

/**
 * The search's effects: an MT4 account gets the MT5-required sheet, back closes the screen, a found
 * instrument opens its screen.
 */
class InstrumentSearchNavigator(private val notifier: Notifier, private val navigationState: NavigationState) {
    fun handleEffect(effect: InstrumentSearchEffect) {
        when (effect) {
            InstrumentSearchEffect.ShowMt5Required ->
                navigationState.bottomSheet.navigate(Mt5RequiredAlertDestination("search", false))
            InstrumentSearchEffect.Close -> navigationState.regular.pop()
            is InstrumentSearchEffect.InstrumentSelected -> {
                val listener = navigationState.regular.backstack.entries.map { it.destination }.lastOrNull { effect.listener.isInstance(it) }
                if (listener != null) getInstrumentResultState(listener as DestinationWithResult).value = effect.symbol
                navigationState.bottomSheet.pop()
            }
            is InstrumentSearchEffect.Message -> notifier.onStatus(effect.text)
            is InstrumentSearchEffect.OpenInstrument -> navigationState.regular.navigate(
                InstrumentDestination(effect.instrument.ticker, effect.instrument.symbol.value, effect.instrument.originalDescription),
            )
        }
    }
}

/**
 * The search screen's view model (ServiceFactory case 59: An1(zn1(), dn1(M1, M0, D1, P), um1(m0), pn1(u1, h0))), also the
 * select-instrument sheet's (case 88: TD2(zn1(0), dn1, pd2(m0), pn1(u1, h0), host)).
 */
class InstrumentSearchViewModel(
    reducer: InstrumentSearchReducer,
    commandHandler: InstrumentSearchCommandHandler,
    val navigator: InstrumentSearchNavigator,
    savedStateHandle: SavedStateHandle = SavedStateHandle(),
) : ViewModel() {
    val effectHandler = navigator

    /** Opened as the select-instrument sheet (SelectInstrumentDestination under "KEY_DESTINATION"): a tap picks for its listener. */
    private val selectFor = savedStateHandle.get<Parcelable>("KEY_DESTINATION") as? SelectInstrumentDestination

    val store: Store<InstrumentSearchState, InstrumentSearchAction, InstrumentSearchAction, InstrumentSearchCommand, InstrumentSearchEffect> =
        Store(InstrumentSearchState(instrumentSelectionListenerDestination = selectFor?.destinationClass), reducer, listOf(commandHandler))

    init {
        store.launch(viewModelScope)
    }
}
