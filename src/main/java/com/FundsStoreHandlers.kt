package com

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

// The Funds tab store's handlers that SharedViewModel names and whose code the first commit lacks
// (the others are BalanceSummaryHandler, FundsTransactionsPagingCommandHandler, ConfigurationHandler,
// BalanceCheckHandler and FundsGetBonusesCommandHandler).

/**
 * Sets the tab up for the primary account: its kind once it is loaded and each time the primary account changes
 * (FundsAction.Setup: a demo account shows no history, a regular one loads it).
 */
class FundsLoadHandler(private val appContainer: AppContainer) : StoreHandler<TransactionLoadAction, FundsAction> {
    override fun createFlow(commands: Flow<TransactionLoadAction>): Flow<FundsAction> = merge(
        listening(commands),
        appContainer.primaryAccountFlow
            // Account 0 stands for none loaded yet.
            .filter { it.accountId != 0L }
            .map { it.accountId to it.isDemo }
            .distinctUntilChanged()
            .map { (_, isDemo) -> FundsAction.Setup(isDemo) }
            // Read on the main thread, after the store's reducer has started listening there: read at once on the
            // handler's thread, the first Setup could come before that, and the store drops what no one listens to.
            .flowOn(Dispatchers.Main),
    )
}

/**
 * The history's updates while the tab is shown (TransactionLoadAction.Close): each change of the
 * cached purses and transactions (PurseRepository.updateState) reloads the list (FundsAction.Reset).
 */
class FundsRefreshHandler(
    @JvmField val repository: PurseRepository,
    @JvmField val resources: ResourceProvider,
    @JvmField val clock: ClockProvider,
) : StoreHandler<TransactionLoadAction, FundsAction> {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<TransactionLoadAction>): Flow<FundsAction> =
        commands.filterIsInstance<TransactionLoadAction.Close>()
            .flatMapLatest { repository.updateState }
            .map { FundsAction.Reset.INSTANCE }
}

/**
 * The bonus and its expiry while the tab is shown (TransactionLoadAction.Cancel): BonusInteractor's
 * two update streams as FundsAction.Connect (status, was received) and Filtered (expiry label, urgency).
 */
class FundsBonusesUpdatesCommandHandler(@JvmField val handler: BonusInteractor) :
    StoreHandler<TransactionLoadAction, FundsAction> {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<TransactionLoadAction>): Flow<FundsAction> =
        commands.filterIsInstance<TransactionLoadAction.Cancel>()
            .flatMapLatest { channelFlow<FundsAction> { FundsBonusesHandleCommand(this@FundsBonusesUpdatesCommandHandler).invoke(this) } }
}

/** The bonus banner dismissed (TransactionLoadAction.Dismiss): the verification prompt is hidden. */
class FundsNavigationHandler(@JvmField val bonusInteractor: BonusInteractor) :
    CommandHandler<TransactionLoadAction.Dismiss, TransactionLoadAction, FundsAction>(TransactionLoadAction.Dismiss::class, false) {
    override suspend fun handleCommand(command: TransactionLoadAction.Dismiss): FundsAction =
        FundsAction.HideVerification.INSTANCE
}

/**
 * A pull to refresh (TransactionLoadAction.Refresh): the bonus state is loaded again past its cache,
 * answered as FundsGetBonusesCommandHandler answers a load.
 */
class FundsErrorHandler(@JvmField val bonusInteractor: BonusInteractor) :
    CommandHandler<TransactionLoadAction.Refresh, TransactionLoadAction, FundsAction>(TransactionLoadAction.Refresh::class, false) {
    private val bonuses = FundsGetBonusesCommandHandler(bonusInteractor)

    override suspend fun handleCommand(command: TransactionLoadAction.Refresh): FundsAction =
        bonuses.handleCommand(TransactionLoadAction.ForcedReload(true))
}
