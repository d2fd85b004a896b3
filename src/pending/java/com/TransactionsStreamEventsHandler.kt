/*
 * Turns startup-stream results into Transaction objects and applies them to the cached
 * transactions of the current account. The session stream is filtered and de-duplicated, then
 * wrapped in TransactionEventFlow, whose collector maps each result and writes the cache on
 * Dispatchers.IO. Created withdrawals are sent to analytics. The only strings emitted downstream
 * are toast messages for rejected updates.
 */
package com

import com.StreamEvents.StartupRequestResult
import com.StreamEvents.TransactionBonus
import com.StreamEvents.UserEventType
import com.pellaza.pa.markets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext

class TransactionsStreamEventsHandler(
    val userSession: SessionProvider,
    val accountProvider: AccountStore,
    val transactionProcessor: PurseRepository,
    val configProvider: AppContainer,
    val resourceProvider: ResourceProvider,
    val analytics: Analytics
) : EventsHandler {
    /**
     * Nothing runs until a caller collects, and each collection subscribes to the session stream
     * again.
     */
    override fun events(): Flow<String> =
        TransactionEventFlow(
            userSession.stream()
                .asFlow()
                .filter { it.payloadCase == 40 }
                .distinctUntilChanged()
        )

    private inner class TransactionEventFlow(
        private val source: Flow<StartupRequestResult>
    ) : Flow<String> {
        // Each downstream collector gets its own MappedEventCollector, which decides which, if
        // any, strings reach it.
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(
                MappedEventCollector(collector)
            )
        }

        private inner class MappedEventCollector(
            private val collector: FlowCollector<String>
        ) : FlowCollector<StartupRequestResult> {
            override suspend fun emit(value: StartupRequestResult) {
                // Without a current token the event is dropped silently: no cache change, no
                // analytics, no emission.
                val auth = accountProvider.currentToken() ?: return
                val id = auth.userId

                val eventData = value.extension
                val createdAt = eventData.createdAt
                val ownerAccount = eventData.ownerAccount
                val category = eventData.category
                val amount = eventData.amount
                val currency = eventData.currency
                val sortType = eventData.sortType
                val page = eventData.page
                val reference = eventData.reference
                val description2 = eventData.description2
                val status = eventData.status
                val paymentMethod = eventData.paymentMethod
                val user = eventData.user
                val topUpSwift = eventData.topUpSwift
                val deadline = eventData.type
                val deposit = eventData.deposit
                val accountId = eventData.accountId
                val redirect = eventData.redirect
                val label = eventData.label
                val dispute = eventData.dispute
                val instrument = eventData.instrument
                val realAccount = eventData.realAccount
                val individualId = eventData.individualId
                val stage = eventData.stage
                val withdrawalRegion = eventData.withdrawalRegion
                val createdTime = eventData.createdTime
                val executedTime = eventData.executedTime
                val ewallet2 = parseMoney(eventData.ewallet2)
                val currencyCode = parseMoney(eventData.currencyCode)

                val bonusData = eventData.bonus
                // A bonus is built only when the payload is not the default instance; otherwise
                // the transaction gets a null bonus.
                val bonus = if (bonusData != TransactionBonus.DEFAULT_INSTANCE)
                    Transaction.Detail(
                        Transaction.Kind.entries.firstOrNull {
                            it.label.equals(bonusData.code, ignoreCase = true)
                        } ?: Transaction.Kind.UNKNOWN,
                        bonusData.label,
                        Transaction.Source.entries.firstOrNull {
                            it.label.equals(bonusData.note, ignoreCase = true)
                        } ?: Transaction.Source.UNKNOWN
                    )
                else null

                // The arguments are positional, so their order must match the Transaction
                // constructor exactly. Reordering the fields above would silently swap values of
                // the same type.
                val transaction = Transaction(
                    createdAt,
                    ownerAccount,
                    category,
                    amount,
                    currency,
                    sortType,
                    Transaction.Status.parse(page),
                    DateTime(reference),
                    DateTime(description2),
                    DateTime(user),
                    status,
                    paymentMethod,
                    Transaction.Category.entries.firstOrNull {
                        // Category is matched on the enum name rather than a label, and stays null
                        // when nothing matches; Type below is also nullable.
                        it.name.equals(topUpSwift, ignoreCase = true)
                    },
                    Transaction.Type.entries.firstOrNull {
                        it.label.equals(deadline, ignoreCase = true)
                    },
                    deposit,
                    accountId,
                    redirect,
                    label,
                    dispute,
                    instrument,
                    AccountPreview.FACTORY.create(realAccount),
                    individualId,
                    stage,
                    withdrawalRegion,
                    createdTime,
                    executedTime,
                    ewallet2,
                    currencyCode,
                    bonus
                )

                // The cache is touched only when the event's amount field equals the accountId of
                // configProvider.currentAccount, so events for any other account change nothing
                // locally.
                val isCurrentAccount = value.extension.amount == configProvider.currentAccount.getter
                    .invoke().accountId
                // Only created and updated events act; every other event type is ignored.
                when (value.eventType) {

                    UserEventType.WALLET_TRANSACTION_CREATED
                    ->
                    {
                        if (isCurrentAccount) {
                            // Cache writes run on IO, and the collector suspends until they
                            // finish, so the events of one collection are applied in order.
                            withContext(Dispatchers.IO) {
                                transactionProcessor.addNewTransactionToCache(transaction, id)
                            }
                        }
                        // Withdrawal analytics fire for every created withdrawal, whether or not
                        // it belongs to the current account.
                        if (transaction.type == Transaction.Type.WITHDRAWAL) {
                            val properties = mutableMapOf(
                                "context" to "funds", "object" to "withdrawalTransaction"
                            )
                            properties["action"] = "created"
                            properties["screen_name"] = "funds"
                            analytics.track("withdrawalTransaction_created", properties)
                        }
                    }

                    UserEventType.WALLET_TRANSACTION_UPDATED
                    -> {
                        if (isCurrentAccount) {
                            withContext(Dispatchers.IO) {
                                transactionProcessor.updateTransactionInCache(transaction)
                            }
                        }
                        // This is the only path that emits downstream: a rejected update for the
                        // current account, sent after its cache update has completed.
                        if (isCurrentAccount && transaction.status == Transaction.Status.Known.REJECTED) {
                            collector.emit(
                                resourceProvider.resources.getString(
                                    R.string.app_funds_toast_transaction_rejected,
                                    transaction.displayName,
                                    transaction.format(digits = 2))
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
