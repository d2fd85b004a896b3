/*
 * Turns each StoreEnv command into a flow of AccountsActionScope results. OptionalFlag reloads
 * accounts data, OptionalFlagAlt builds the live account list, TimestampValue restores an archived
 * account, PairFlags creates demo and/or real MT4 accounts, and DefaultOptions maps the observed
 * name. Any other command gets an empty flow. Every branch except the live list and the name
 * branch returns a single-value flow. The private stateFlow is exposed as accountsState and is one
 * of the three list inputs, so a new value written to it re-runs the list mapping. Account
 * creation hands waitForAccountReady to createAccount as a callback.
 */
package com

import com.AccountsRepository
import com.UserLoader
import com.VerificationError as ApiException
import dagger.Lazy
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Handles account list commands: loading and combining accounts data,
 * restoring archived accounts and creating MT4 accounts.
 */
class AccountsCommandHandler(
    private val accountsDataSource: AccountsRepository,
    @JvmField val resources: ResourceProvider,
    val partnerApiProvider: Lazy<PartnerApi>,
    private val accountCreationFeature: AccountCreationFeature,
    private val accountStore: AccountsRepository,
    private val featureFlags: UserLoader,
    private val accountListSource: UserLoader,
    private val clock: AccountStore,
) : BaseCommandHandler<StoreEnv, StoreEnv, AccountsActionScope>(
    commandClass = StoreEnv::class,
    false,
) {
    /**
     * Starts at EmptyValue, so it always holds a value and never holds back the first combined
     * list emission.
     */
    private val stateFlow = MutableStateFlow<ResultCreated>(EmptyValue)

    /** The names the accounts load (HandleGetAccountsDataCoroutine) and the card mapping (ListAccountsCoroutine) read. */
    val accountsRepository: AccountsRepository get() = accountsDataSource
    /**
     * These properties expose constructor values under other names: partnersFeature and
     * timeoutRunner are both accountCreationFeature, and accountsRepository is accountsDataSource.
     */
    val partnersFeature: AccountCreationFeature get() = accountCreationFeature
    val accountsState: MutableStateFlow<ResultCreated> get() = stateFlow
    @JvmField val timeoutRunner: AccountCreationFeature = accountCreationFeature

    /** The accounts and partner badges reloaded from the server (force: past the cache). */
    private suspend fun kotlinx.coroutines.CoroutineScope.getAccountsDataUseCase(
        repository: AccountsRepository,
        command: StoreEnv.OptionalFlag,
    ): Flow<AccountsActionScope> = SingleValueFlow(HandleGetAccountsDataCoroutine(this@AccountsCommandHandler, command).invoke(this).event)

    /**
     * Each command type maps to one branch, and only the OptionalFlagAlt branch stays live after
     * its first value.
     */
    override suspend fun handle(command: StoreEnv): Flow<AccountsActionScope> = when (command) {
        is StoreEnv.OptionalFlag -> coroutineScope {
            // getAccountsDataUseCase is a CoroutineScope extension, so it needs the scope from
            // coroutineScope. It runs the load before returning and wraps the one resulting event
            // in a flow.
            getAccountsDataUseCase(accountsDataSource, command)
        }
        is StoreEnv.OptionalFlagAlt -> {
            // Re-emits only when the primary account's id changes, including to or from null.
            // Updates to other fields of the same account do not re-run the mapping.
            val primaryTradingAccount = accountsDataSource.primaryAccountFlow
                .distinctUntilChangedBy { account -> account?.id }

            val accountsFlow = accountsDataSource.accountsFlow

            // combine waits until all three flows have emitted once. After that, any emission
            // calls the same ListAccountsCoroutine's map with the latest value of each.
            combine(
                primaryTradingAccount,
                accountsFlow,
                stateFlow,
                ListAccountsCoroutine(command, this, null)::map,
            )
        }

        is StoreEnv.TimestampValue -> handleRestoreArchivedAccount(command)

        is StoreEnv.PairFlags -> handleCreateMt4Account(command)

        is StoreEnv.DefaultOptions -> accountListSource.observe()
            .map { LoadedDataScope.AccountNameReceived(it.name) }

        else -> kotlinx.coroutines.flow.emptyFlow()
    }

    // Repeats until the store emits an account in time or the reloaded list settles the account's state.
    private suspend fun waitForAccountReady(accountId: Long, accountsRepository: AccountsRepository, accStore: AccountsRepository) {
        // Any non-null value from the store ends the wait. After 10 seconds with nothing, the
        // result is null.
        val account = withTimeoutOrNull(10_000L) { accStore.observe().first { it != null } }
        if (account != null) return
        // A failed forced reload gives null and falls through to another round.
        val accounts = accountsRepository.loadAccounts(force = true).getOrNull()
        if (accounts != null) {
            val loadedAccount = accounts.firstOrNull { it.id == accountId }
            // The wait ends if the account is missing from the list or isPending is 0. For
            // example, isPending 1 starts a new 10-second wait, with no cap on rounds.
            if (loadedAccount == null || loadedAccount.isPending == 0L) return
        }
        return waitForAccountReady(accountId, accountsRepository, accStore)
    }

    private suspend fun handleCreateMt4Account(action: StoreEnv.PairFlags): Flow<AccountsActionScope> {
        // Reads the user id once, from the flow's current value.
        val userId = featureFlags.userFlow.value.userId
        val currentRegion = AccountIds.getCurrentRegion(clock)
        // The demo request completes before the real one starts, and each gives Skipped when its
        // flag is off.
        val createDemo = if (action.demo) {
            accountCreationFeature.createAccount(userId, false, currentRegion) { accountId ->
                waitForAccountReady(accountId, accountsDataSource, accountStore)
            }
        } else {
            AccountCreationResult.Skipped
        }
        val createReal = if (action.real) {
            accountCreationFeature.createAccount(userId, true, currentRegion) { accountId ->
                waitForAccountReady(accountId, accountsDataSource, accountStore)
            }
        } else {
            AccountCreationResult.Skipped
        }

        // Cases with both outcomes are checked before single ones. For example, demo Created
        // with real Skipped reaches the demo-only message. Both Skipped gives empty_stub.
        val messageRes = when {
            // A Skipped side paired with a Failed one reaches the single-failure messages. For
            // example, demo Skipped with real Failed selects couldnt_open_real.
            createDemo == AccountCreationResult.Failed && createReal == AccountCreationResult.Failed -> com.pellaza.pa.markets.R.string.app_toast_account_settings_couldnt_open_mt_4_accounts
            createDemo == AccountCreationResult.Created && createReal == AccountCreationResult.Created -> com.pellaza.pa.markets.R.string.app_toast_account_settings_mt_4_account_created_real_and_demo
            createDemo == AccountCreationResult.Created && createReal == AccountCreationResult.Failed -> com.pellaza.pa.markets.R.string.app_toast_account_settings_demo_mt_4_created_couldnt_create_real
            createDemo == AccountCreationResult.Failed && createReal == AccountCreationResult.Created -> com.pellaza.pa.markets.R.string.app_toast_account_settings_real_mt_4_created_couldnt_create_demo
            createDemo == AccountCreationResult.Created -> com.pellaza.pa.markets.R.string.app_toast_account_settings_mt_4_account_created_demo
            createReal == AccountCreationResult.Created -> com.pellaza.pa.markets.R.string.app_toast_account_settings_mt_4_account_created_real
            createDemo == AccountCreationResult.Failed -> com.pellaza.pa.markets.R.string.app_toast_account_settings_couldnt_open_demo_mt_4_account
            createReal == AccountCreationResult.Failed -> com.pellaza.pa.markets.R.string.app_toast_account_settings_couldnt_open_real_mt_4_account
            else -> com.pellaza.pa.markets.R.string.empty_stub
        }

        // The chosen resource is resolved to text once and used only in the toast.
        val toastMessage = resources.getString(messageRes)

        // The flags are true only for a Failed outcome.
        return SingleValueFlow(
            AccountsActionScope.Mt4AccountsCreated(
                mt4demo = createDemo == AccountCreationResult.Failed,
                mt4Real = createReal == AccountCreationResult.Failed,
                toastMessage = toastMessage,
            ),
        )
    }

    private suspend fun handleRestoreArchivedAccount(action: StoreEnv.TimestampValue): Flow<AccountsActionScope> {
        // The region comes from the data source's regionSource, so no region is passed by the
        // caller.
        val restoreResult = accountsDataSource.accountsApi.restoreAccount(
            AccountIds.getRegion(accountsDataSource.regionSource),
            action.accountId,
        )

        val result = when (restoreResult) {
            is RequestResult.Success -> {
                val toastMessage = resources.getString(com.pellaza.pa.markets.R.string.app_account_settings_toast_account_restored)
                AccountsActionScope.AccountRestored(toastMessage = toastMessage)
            }

            is RequestResult.Failure -> {
                // errorCode is null unless the cause is a LogicError, so such failures land in the
                // internal branch.
                val exception = (restoreResult as? RequestResult.Failure)?.cause as? ApiException.LogicError
                val errorCode = exception?.error?.gRPCErrorCode

                val toastMessage: String
                val errorTag: String

                when (errorCode) {
                    34028 -> { // Reached maximum account limit
                        // Uses the currency of the account in the current list, uppercased with
                        // Locale.ENGLISH so the device locale cannot change the letters. It is
                        // empty if the list is null or the account is absent.
                        val accountName = accountsDataSource.accountsFlow.value
                            ?.find { it.id == action.accountId }
                            ?.state
                            ?.info()
                            ?.currency
                            ?.uppercase(Locale.ENGLISH)
                            .orEmpty()
                        toastMessage = resources.getString(
                            com.pellaza.pa.markets.R.string.app_toast_error_resoring_account_reached_max,
                            accountName,
                        )
                        // errorTag tells the receiver which failure case produced the message.
                        errorTag = "limit"
                    }

                    34029 -> { // Deposit needed
                        toastMessage = resources.getString(com.pellaza.pa.markets.R.string.app_toast_error_resoring_account_deposit_needed)
                        errorTag = "deposit"
                    }

                    else -> { // Default internal error
                        // Any other or missing code shows the cause's own error message.
                        toastMessage = restoreResult.cause.toErrorMessage()
                        errorTag = "internal"
                    }
                }

                AccountsActionScope.RestoreFailed(
                    accountId = action.accountId,
                    errorMessage = toastMessage,
                    errorTag = errorTag,
                )
            }
        }
        // Success and failure both reach the caller as one emitted value.
        return SingleValueFlow(result)
    }
}
