package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The bodies of OperationHistoryApi's calls, with the fields that PurseRepository and the Funds tab's
// handlers (BalanceSummaryHandler, FundsTransactionsPagingCommandHandler) read.

/** The user's purses (OperationHistoryApi.verifyPurse); PurseRepository caches it as PurseList. */
@Serializable
data class OrderUpdates(val items: List<OrderUpdate> = emptyList())

/** One purse of [OrderUpdates]. */
@Serializable
data class OrderUpdate(
    val id: String,
    val paymentSystems: List<String> = emptyList(),
    val status: PurseResponse.Status? = null,
)

/** One page of an account's operation history; pageAmount is the number of pages there are. */
@Serializable
data class TransactionListResponse(
    val items: List<RecentTransactionResponse> = emptyList(),
    val pageAmount: Int = 0,
)

/**
 * One operation: a row of the history (TransactionListResponse) and an entry of the operations
 * still in progress by account (OperationHistoryApi.getProcessingOperations). [amount] / [scale]
 * is the value in [currency].
 */
@Serializable
data class RecentTransactionResponse(
    val id: Long = 0L,
    val amount: Long = 0L,
    val scale: Long = 1L,
    val currency: String = "",
    val type: Type? = null,
    val status: Status? = null,
    val createdAt: Long? = null,
) {
    @Serializable
    enum class Type {
        @SerialName("withdrawal") WITHDRAWAL,
        @SerialName("deposit") DEPOSIT,
        @SerialName("internal transfer") INTERNAL_TRANSFER,
        @SerialName("partner transfer") PARTNER_TRANSFER,
        @SerialName("dividend") DIVIDEND,
    }

    @Serializable
    enum class Status {
        @SerialName("new") NEW,
        @SerialName("inProgress") IN_PROGRESS,
        @SerialName("inProgressByVendor") IN_PROGRESS_BY_VENDOR,
        @SerialName("accepted") ACCEPTED,
        @SerialName("rejected") REJECTED,
    }

    /** The row's wait: on FBS while new or in progress, on the vendor after that, none once done. */
    val orderStatus: OrderStatus?
        get() = when (status) {
            Status.NEW, Status.IN_PROGRESS -> OrderStatus.Kind.PENDING_BY_FBS
            Status.IN_PROGRESS_BY_VENDOR -> OrderStatus.Kind.PENDING_BY_VENDOR
            else -> null
        }
}

/** The operation as the list keeps it; one without a status or a date is not shown. */
fun RecentTransactionResponse.toEntity(): RecentTransactionResponse? =
    takeIf { status != null && createdAt != null }

/** The operation's row: its signed amount, date and wait. */
fun RecentTransactionResponse.toUiState(resources: ResourceProvider): FundsUiState.Transaction =
    FundsUiState.Transaction(
        id = id,
        title = AccountCardFormatter.format(
            amount.toDouble() / scale.toDouble(), CurrencySymbols.getCurrencySymbol(currency), true, true, 0,
        ),
        timestamp = createdAt,
        status = orderStatus,
        formattedDate = FundsUiState.Transaction.formatDate(resources, createdAt),
    )
