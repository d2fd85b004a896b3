/*
 * Reads transfer settings and limits from TransferApi and decides whether an account may transfer.
 * Settings loads choose by FetchPolicy between two BaseRepository loaders, keyed by call name plus
 * account id, or a direct API call for Internal. canTransferInternally loads accounts from
 * configStore first. It then either allows transfer from internal permissions or falls through to
 * isTransferAllowed, which reads partner settings. Limit and transfer calls build a
 * TransferRequest and go straight to the API with no key.
 */
package com

class InternalTransferRepository(
    val configStore: AccountsRepository,
    apiFactory: ApiFactory,
) : BaseRepository(ConcurrentCache()) {
    /**
     * Obtained once from the factory at construction and shared by every call below.
     */
    private val transferApi: TransferApi = apiFactory.getService()

    suspend fun fetchInternalTransferSettings(
        fetchPolicy: FetchPolicy,
        accountId: Long
    ): RequestResult<TransferSettings> =
        when (fetchPolicy) {
            // Any and Partner use the same key string, so account 42 gives
            // "getInternalTransferSettings42" for both; they differ only in which BaseRepository
            // loader runs.
            FetchPolicy.Any -> loadTransferSettingsBypassFirst(
                fetch = {
                    transferApi.getInternalTransferSettings(accountId)
                },
                key = "getInternalTransferSettings$accountId"
            )

            FetchPolicy.Partner -> loadTransferSettingsBypassLast(
                fetch = {
                    transferApi.getInternalTransferSettings(accountId)
                },
                key = "getInternalTransferSettings$accountId"
            )

            // Internal passes no key, so each call goes to the API directly.
            FetchPolicy.Internal -> {
                transferApi.getInternalTransferSettings(accountId)
            }
        }

    suspend fun isTransferAllowed(
        account: Account,
        fetchPolicy: FetchPolicy,
        accountId: Long
    ): Boolean {
        // 1) Basic account-level checks
        val hasClientOut = account.permissions.contains(AccountPermission.CLIENT_OUT)
        // Any non-zero balance passes, including a negative one. A zero balance or a missing
        // CLIENT_OUT returns false before any network call.
        val hasBalance = account.balance != 0L
        if (!(hasClientOut && hasBalance)) return false

        // 2) Load partner transfer relations
        val relations = fetchPartnerTransferSettings(accountId, fetchPolicy).getOrNull()?.accounts
            ?: return false
        // A failed partner load (null from getOrNull) and an empty relation list both mean no
        // transfer.
        if (relations.isEmpty()) return false

        // 3) Any relation whose fromAccount == this account AND has destinations
        return relations.any { it.fromAccount.id ==account.id &&it.toAccounts.isNotEmpty() }
    }

    suspend fun canTransferInternally(
        accountId: Long,
        fetchPolicy: FetchPolicy,
    ): RequestResult<Boolean> {
        // A failed account load is returned as is, so callers see the error instead of false.
        val accountsResult = configStore.loadAccounts(force = false)
        if (accountsResult is RequestResult.Failure) return accountsResult
        val allAccounts = (accountsResult as RequestResult.Success).value
        // The permission check uses the store's selected account, while the partner fallback below
        // fetches settings for the accountId argument.
        val selected = configStore.accountsState()

        // Needs another account that can receive (INTERNAL_IN) and a selected one that can send
        // (INTERNAL_OUT). If the selected account is the only one, any finds nothing and the check
        // falls through.
        if (allAccounts.any { it != selected && it.permissions.contains(AccountPermission.INTERNAL_IN) } &&
            selected.permissions.contains(AccountPermission.INTERNAL_OUT)
        ) return RequestResult.Success(true)

        return RequestResult.Success(isTransferAllowed(selected, fetchPolicy, accountId))
    }

    suspend fun fetchExternalTransferLimit(
        fromAccountId: Long,
        toAccountId: Long,
        amount: Long,
        showPixTransactionNotification: Boolean
    ): RequestResult<*> {
        val request = TransferRequest(
            fromAccountId = fromAccountId,
            toAccountId = toAccountId,
            amount = amount
        )

        // The flag only picks the endpoint that serves the limit; the request is the same either
        // way.
        return if (showPixTransactionNotification) {
            transferApi.fetchExternalLimit(request)
        } else {
            transferApi.fetchExternalLimitOther(request)
        }
    }

    suspend fun fetchInternalTransferLimit(
        fromAccountId: Long,
        toAccountId: Long,
        amount: Long,
        showPixTransactionNotification: Boolean
    ): RequestResult<*> {
        val request = TransferRequest(
            fromAccountId = fromAccountId,
            toAccountId = toAccountId,
            amount = amount
        )

        // Same as the external variant, using the internal endpoints.
        return if (showPixTransactionNotification) {
            transferApi.fetchInternalLimit(request)
        } else {
            transferApi.fetchInternalLimitOther(request)
        }
    }

    /** Sends a transfer of [amount] (minor units) from [fromAccountId] to [toAccountId]. */
    suspend fun transfer(fromAccountId: Long, toAccountId: Long, amount: Long): RequestResult<TransferSuccess> =
        transferApi.transfer(TransferRequest(fromAccountId = fromAccountId, toAccountId = toAccountId, amount = amount))

    /**
     * The transfer choices of the primary account: its internal destinations (oldest account
     * first) followed by its partner destinations (PrimaryTransferSettingsLoader).
     */
    suspend fun loadTransferSettings(fetchPolicy: FetchPolicy, accountId: Long): RequestResult<TransferSettings.AccountsRelations> =
        PrimaryTransferSettingsLoader(this, fetchPolicy, accountId).load()

    /**
     * Same dispatch as fetchInternalTransferSettings, but the key has its own prefix, so partner
     * and internal settings of one account never share a key.
     */
    internal suspend fun fetchPartnerTransferSettings(
        accountId: Long,
        fetchPolicy: FetchPolicy
    ): RequestResult<PartnerTransferSettings> = when (fetchPolicy) {
        FetchPolicy.Any -> loadTransferSettingsBypassFirst(
            fetch = {
                transferApi.getPartnerTransferSettings(accountId)
            },
            key = "getPartnerTransferSettings$accountId"
        )

        FetchPolicy.Partner -> loadTransferSettingsBypassLast(
            fetch = {
                transferApi.getPartnerTransferSettings(accountId)
            },
            key = "getPartnerTransferSettings$accountId"
        )

        FetchPolicy.Internal -> {
            transferApi.getPartnerTransferSettings(accountId)
        }
    }
}
