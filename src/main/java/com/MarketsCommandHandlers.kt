package com

import com.MarketsState.InstrumentEntry
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.FolderResponse
import com.dorledor.data.markets.model.InstrumentFolderId
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/*
 * The Markets tab's command handlers (InstrumentFoldersViewModel's store). Each answers the
 * ProductUi commands MarketsReducer sends with MarketsActions:
 * - ViewEffectShowFolder: MarketsSettingsCommandHandler loads the folders and instruments
 *   (tryInit), then follows the price alerts;
 * - ViewEffectDisplay: MarketsToggleFavouriteCommandHandler toggles an instrument's favourite flag;
 * - ViewEffectIdle: CommandHandlerThree follows the favourite changes made anywhere in the app;
 * - ViewEffectNotify: CommandHandlerFour keeps the tab's selection (folder, chart, instrument) for
 *   the next time the tab opens;
 * - ViewEffectSelect: MarketsLoadFavoritesCommandHandler (first commit) reloads the favourites;
 * - PriceEvent: PriceIconAnimationReset.
 */

/** The tab's last selection, read by tryInit when the tab opens again (one per app, AppContainer). */
data class MarketsUiState(
    val chartVisible: Boolean = false,
    val selectedSymbol: InstrumentSymbol? = null,
    val selectedFolder: InstrumentFolderId? = null,
)

/** A folder's id under the name the loaders read. */
val FolderResponse.folderId: InstrumentFolderId get() = id

/** Open now: the instrument has a trading session that has started and not ended. */
fun symbolStatus(instrument: InstrumentResponse, now: Date = Date()): SymbolState {
    val session = instrument.sessionAt(now)
    return SymbolState.LoadedState(isOpened = session != null && session.start.toDate() <= now)
}

/** An instrument as a folder lists it. */
fun MarketsRepo.InstrumentFavorite.toEntry() = InstrumentEntry(
    symbol = instrument.symbol,
    ticker = instrument.ticker,
    description = instrument.description,
    isFavourite = isFavorite,
    digits = instrument.digits.toInt(),
    status = symbolStatus(instrument),
)

/**
 * Loads the tab (folders, instruments with their favourite flags, whether the user may trade
 * unverified) when a folder is opened and when the user's trading permission changes, then sends
 * the price alerts' state as it changes.
 */
class MarketsSettingsCommandHandler(
    val repo: MarketsRepo,
    val appContainer: AppContainer,
    val cardVerificationState: VerificationRepository,
    val resources: ResourceProvider,
    val priceAlertRepository: PriceAlertRepository,
) : StoreHandler<ProductUi, MarketsAction> {

    val state: MarketsUiState get() = appContainer.marketsUiState

    val permissionChecker = TradingPermission

    fun mapSessions(favorites: List<MarketsRepo.InstrumentFavorite>): List<InstrumentEntry> = favorites.map { it.toEntry() }

    suspend fun emitSettings(
        collector: FlowCollector<Any?>,
        account: Account,
        showFolder: ProductUi.ViewEffectMessage.ViewEffectShowFolder,
    ) {
        collector.emit(coroutineScope { tryInit(this@MarketsSettingsCommandHandler, account, showFolder) })
        channelFlow { PriceAlertsUpdatesCoroutine(this@MarketsSettingsCommandHandler, this).listenAndSendPriceAlertsUpdates() }
            .collect { collector.emit(it) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<ProductUi>): Flow<MarketsAction> =
        commands.filterIsInstance<ProductUi.ViewEffectMessage.ViewEffectShowFolder>()
            // Loaded again when the trading permission changes (a user verified while the tab lives): a row's Buy reads it.
            // The permission is the loaded user's: the user is loaded first when no screen has loaded it yet.
            .combine(cardVerificationState.observePermission(Permission.TRADING).onStart { cardVerificationState.accountStore.fetchUser() }
                .distinctUntilChanged()) { command, _ -> command }.flatMapLatest { command ->
            flow<Any?> { marketsSettingsFlow(appContainer.instruments.current(), this@MarketsSettingsCommandHandler, command) }
                .map { it as MarketsAction }
        }

    /** An account can trade when its platform is enabled; an account with no platform throws. */
    object TradingPermission {
        fun canTrade(account: Account): Boolean = requireNotNull(account.platform) { "No platform" }.isEnabled()
    }
}

/** Toggles an instrument's favourite flag (the star) for the primary account. */
class MarketsToggleFavouriteCommandHandler(
    val appContainer: AppContainer,
    val context: ResourceProvider,
    val marketsRepo: MarketsRepo,
) : StoreHandler<ProductUi, MarketsAction> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<ProductUi>): Flow<MarketsAction> =
        commands.filterIsInstance<ProductUi.ViewEffectDisplay>().flatMapMerge { command ->
            flow { with(ToggleFavouriteCollector(command, this@MarketsToggleFavouriteCommandHandler)) { collect() } }
        }
}

/** Sends each favourite change made anywhere in the app (MarketsRepo) to the tab. */
class CommandHandlerThree(private val marketsRepo: MarketsRepo) : StoreHandler<ProductUi, MarketsAction> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<ProductUi>): Flow<MarketsAction> =
        commands.filterIsInstance<ProductUi.ViewEffectNone.ViewEffectIdle>().flatMapLatest {
            marketsRepo.favoriteChangesFlow.map { MarketsAction.ActionToggle(it.symbol, it.isFavorite) }
        }
}

/**
 * Keeps the tab's selection: the reducer sends it as ViewEffectNotify(chart shown, instrument,
 * folder) on each folder or chart change.
 */
class CommandHandlerFour(private val appContainer: AppContainer) :
    CommandHandler<ProductUi.ViewEffectMessage.ViewEffectNotify, ProductUi, MarketsAction>(ProductUi.ViewEffectMessage.ViewEffectNotify::class) {
    override suspend fun handleCommand(command: ProductUi.ViewEffectMessage.ViewEffectNotify): MarketsAction {
        appContainer.marketsUiState = MarketsUiState(
            chartVisible = command.silent,
            selectedSymbol = command.title?.let(::InstrumentSymbol),
            selectedFolder = command.message?.let(::InstrumentFolderId),
        )
        return ActionNoOp
    }
}

/**
 * The store's fifth handler (ServiceFactory case 66: WJ1 over a graph value not in the build). The
 * commands no other handler takes (ViewEffectReset, ViewEffectUpdate, ContentLoadedEffect,
 * ViewEffectCount) change nothing in the tab's state, so it answers none of them.
 */
class CommandHandlerFive : StoreHandler<ProductUi, MarketsAction> {
    override fun createFlow(commands: Flow<ProductUi>): Flow<MarketsAction> = listening(commands)
}
