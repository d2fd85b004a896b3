package com

import com.InstrumentState.Loaded
import com.MarketsState.InstrumentEntry
import com.MarketsState.SymbolRef
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.InstrumentFolderId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/** The instruments of each folder, loading, loaded or failed. */
typealias FolderInstruments = ImmutableMap<InstrumentFolderId, AlertsRequest<ImmutableList<InstrumentEntry>>>

/**
 * The events of the Markets tab's store (MarketsReducer): the screen's taps and the loaders'
 * results.
 */
interface MarketsAction {
    /** The first state of a store over MarketsState (the onboarding copy of the tab). */
    data class Init(val folderId: String?) : MarketsAction
    data object ActionClose : MarketsAction
    data object ActionDismiss : MarketsAction
    /** Open the tab on [folder] (an InstrumentFolderId value; "" = the default). */
    data class ActionSelectFolder(val folder: String) : MarketsAction
    data object ActionRefresh : MarketsAction
    data object ActionLoadError : MarketsAction
    /**
     * The folders are loaded: the selected folder, every folder's instruments, the folder list, the
     * instrument on the chart, whether the chart shows, MT5 features off (an MT4 account), trading
     * to verify first, and [filter] = the crypto cell's description shows (can trade).
     */
    data class ActionAddSymbol(
        val ref: SymbolRef,
        val folders: FolderInstruments,
        val symbols: ImmutableList<SymbolRef>,
        val entry: InstrumentEntry?,
        val hasSelection: Boolean,
        val isEditing: Boolean,
        val isLocked: Boolean,
        val filter: Boolean,
    ) : MarketsAction
    /** A folder's instruments loaded again (the favourites), with its new order. */
    data class ActionReplaceItems(val ref: SymbolRef, val items: ImmutableList<InstrumentEntry>) : MarketsAction
    /** A folder failed to load: [target] is the message shown. */
    data class ActionRemoveSymbol(val ref: SymbolRef, val target: String) : MarketsAction
    /** Instruments changed (by symbol) in every loaded folder. */
    data class ActionMerge(val updates: Map<InstrumentSymbol, InstrumentEntry>) : MarketsAction
    /** An instrument's favourite flag changed in the selected folder. */
    data class ActionUpdateItem(val item: InstrumentEntry) : MarketsAction
    data class ActionSetFilter(val folders: FolderInstruments) : MarketsAction
    /** A message to show. */
    data class ActionOpen(val ref: String) : MarketsAction
    /** The banners above the folders. */
    data class ActionSetCursor(val value: ImmutableList<MarketsState.BannerUi>) : MarketsAction
    /** The favourite flag of [id] toggled: [isLocked] = now a favourite. */
    data class ActionToggle(val id: InstrumentSymbol, val isLocked: Boolean) : MarketsAction
    /** The price alerts' state (PriceAlertsCollector). */
    data class ActionSetSort(val value: MarketsState.PriceAlertsState) : MarketsAction
}

/** A folder tab tapped. */
data class ActionSelectSymbol(val ref: SymbolRef) : MarketsAction
data object ActionNoOp : MarketsAction
/** An instrument chosen for the chart. */
data class ActionMarkSelected(val item: InstrumentEntry) : MarketsAction
/** The banner's button ("go to settings"). */
data object ActionBack : MarketsAction
data object ActionButtonTarget : MarketsAction
/** Buy tapped on an instrument. */
data class ActionFlagOn(val item: InstrumentEntry) : MarketsAction
/** Sell tapped on an instrument. */
data class ActionFlagOff(val item: InstrumentEntry) : MarketsAction
/** Trade tapped on an instrument. */
data class ActionPin(val item: InstrumentEntry) : MarketsAction
data object ActionShowAll : MarketsAction
/** Show the chart of the selected instrument, else of the folder's first. */
data object ActionSelectFirst : MarketsAction
/** Hide the chart. */
data object ActionReload : MarketsAction
/** Open the selected instrument's chart. */
data object ActionChart : MarketsAction
data class ActionSearch(val text: String) : MarketsAction
/** Select the default (crypto) folder. */
data object ActionSelectDefault : MarketsAction

/** The Markets tab's effects, handled by its effect handler. */
sealed interface MarketsCommand {
    data object CommandLoad : MarketsCommand
    data object CommandSync : MarketsCommand
    /** Show [message]. */
    data class CommandNavigate(val message: String) : MarketsCommand
    /** MT5 features are off for this account: the MT5-required sheet. */
    data class CommandHide(val fromFavorites: Boolean) : MarketsCommand
    /** Trading needs a verified profile first. */
    data object CommandIdle : MarketsCommand
    /** Open an instrument's screen on [tool]'s page: a row's Buy / Sell opens the order page on that side (as the load picks it). */
    data class CommandOpen(
        val ticker: String,
        val symbol: InstrumentSymbol,
        val description: String,
        val isFromSell: Boolean? = null,
        val tool: Loaded.ItemEvent = Loaded.ItemEvent.TRADE,
    ) : MarketsCommand
    data object CommandBack : MarketsCommand
    data class CommandSearch(val text: String) : MarketsCommand
    data object CommandNone : MarketsCommand
}

/** The folders' content was loaded (a command of the Markets store). */
data object ContentLoadedEffect : ProductUi

/** An instrument's trading state as a list shows it. */
sealed interface SymbolState {
    data class EmptyState(val info: Int? = null) : SymbolState
    data class QuoteState(val formatter: String? = null) : SymbolState
    data class LoadedState(val isOpened: Boolean, val formatter: String? = null) : SymbolState
}

/** Orders a folder's instruments by [position]. */
class SymbolFilter(private val position: (InstrumentEntry) -> Int) : Comparator<InstrumentEntry> {
    override fun compare(a: InstrumentEntry, b: InstrumentEntry) = position(a).compareTo(position(b))
}

/** An instrument's place in [ref]'s folder (its original order); those not listed go last. */
class SymbolMatcher(private val ref: SymbolRef) : (InstrumentEntry) -> Int {
    override fun invoke(entry: InstrumentEntry) = ref.originalInstrumentsOrder[entry.symbol] ?: Int.MAX_VALUE
}

/** The loaded value, or null while loading or after an error. */
val <T> AlertsRequest<T>.orNull: T?
    get() = (this as? AlertsRequest.Content<*>)?.value as T?

/** The loaded value (Content's value under the reducer's name). */
val <T : Any> AlertsRequest.Content<T>.data: T
    get() = value
