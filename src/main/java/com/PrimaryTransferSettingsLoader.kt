/*
 * Builds the transfer relation for the primary account: where it can send money internally,
 * followed by partner destinations. It loads the account list, then fetches internal and partner
 * transfer settings concurrently through the two nested fetchers. A failed account load or a
 * failed internal fetch ends the load with that failure. A failed partner fetch only drops the
 * partner destinations. Internal destinations are kept only if they appear in the account list,
 * and they are ordered by account creation time.
 */
package com

import com.FetchPolicy as FetchMode
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PrimaryTransferSettingsLoader(private val repo: InternalTransferRepository, private val request: FetchMode, private val accountId: Long) {

    /**
     * Result order: the primary account as the source, its known internal destinations sorted
     * oldest first, then every partner destination.
     */
    suspend fun load(): RequestResult<TransferSettings.AccountsRelations> {
        return coroutineScope {
            // Uses cached accounts where allowed (force = false); a failure is returned unchanged.
            when (val accountsResponse = repo.configStore.loadAccounts(force = false)) {
                is RequestResult.Failure -> accountsResponse
                is RequestResult.Success -> {
                    val accounts = accountsResponse.value

                    // Maps account id to creation time in milliseconds; a creation date that does
                    // not parse gives 0, which sorts that account first.
                    val accountSettings = accounts.associate { it.id to (DateFormats.parseDate(it.createdAt)?.time ?: 0L) }
                    val primaryAccount = repo.configStore.accountsState()

                    val partnerSettingsSource = PartnerSettingsFetcher(repo, request, accountId)
                    val settingsSource = InternalSettingsFetcher(repo, request, accountId)

                    // Both requests start at once. Returning early on an internal failure still
                    // waits for the partner request, because coroutineScope waits for its
                    // children.
                    val partnerSettingsResult = async { partnerSettingsSource.fetch() }
                    val settingsResult = async { settingsSource.fetch() }
                    val settings = settingsResult.await()
                    if (settings is RequestResult.Failure) return@coroutineScope RequestResult.Failure(settings.cause)
                    // A partner failure becomes null here, so the result has only internal
                    // destinations.
                    val partnerSettings = partnerSettingsResult.await().getOrNull()

                    // The failure case has already returned, so this is the success value. Only
                    // the record whose source is the primary account is used.
                    val internalSettingsAccount = (settings as RequestResult.Success).value.accounts
                        .firstOrNull { record ->
                            record.fromAccount.accountId == primaryAccount.id
                        }

                    // Partner records are copied field by field into the internal relation type,
                    // and only the one from the primary account is kept.
                    val partnerSettingsAccount = partnerSettings?.accounts
                        ?.map { record ->
                            TransferSettings.AccountsRelations(
                                TransferSettings.TransferAccount(
                                    record.fromAccount.accountId,
                                    record.fromAccount.currency,
                                    record.fromAccount.balance,
                                    record.fromAccount.login,
                                    record.fromAccount.tariff
                                ),
                                toAccounts = record.toAccounts.map { it ->
                                    TransferSettings.TransferAccount(
                                        it.accountId, it.currency, it.balance, it.login, it.tariff
                                    )
                                },
                            )
                        }?.firstOrNull { it ->
                            it.fromAccount.accountId == primaryAccount.id
                        }

                    // With no internal record for the primary account, the relation is built from
                    // the primary account's own fields, with only the source account given.
                    val accountRelation = internalSettingsAccount ?: TransferSettings.AccountsRelations(
                        TransferSettings.TransferAccount(
                            primaryAccount.id,
                            primaryAccount.currency,
                            primaryAccount.balance,
                            primaryAccount.login,
                            primaryAccount.tariff
                        )
                    )

                    // Sorts destinations by creation time, so times 300 and 100 give the account
                    // created at 100 first. Ids missing from the map get null, and sortedBy places
                    // nulls first.
                    val mergedAccount =
                        TransferSettings.AccountsRelations(
                            accountRelation.fromAccount,
                            toAccounts = accountRelation.toAccounts
                                .sortedBy { accountSettings[it.accountId] }
                        )

                    // Known internal destinations first, then the partner destinations.
                    val finalSettings = listOf(
                        *mergedAccount.toAccounts.filter { accounts.map { it.id }.contains(it.accountId) }.toTypedArray(),
                        *partnerSettingsAccount?.toAccounts.orEmpty().toTypedArray()
                    )

                    // The filter drops internal destinations that are not in the loaded account
                    // list. Partner destinations are not filtered or deduplicated.
                    RequestResult.Success(
                        TransferSettings.AccountsRelations(
                            fromAccount = mergedAccount.fromAccount,
                            toAccounts = finalSettings
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches the internal transfer settings for accountId with the given fetch mode.
     */
    class InternalSettingsFetcher(
        private val repo: InternalTransferRepository,
        private val request: FetchMode,
        private val accountId: Long
    ) {
        suspend fun fetch(): RequestResult<TransferSettings> = repo.fetchInternalTransferSettings(request, accountId)
    }

    /**
     * Fetches the partner transfer settings; the repository takes accountId before the fetch mode
     * here.
     */
    class PartnerSettingsFetcher(
        private val repo: InternalTransferRepository,
        private val request: FetchMode,
        private val accountId: Long
    ) {
        internal suspend fun fetch(): RequestResult<PartnerTransferSettings> = repo.fetchPartnerTransferSettings(accountId, request)
    }
}
