package com.dorledor.funds.transactionDetails

import androidx.compose.runtime.Composable
import com.StatusSlot
import com.TransactionDetailsState

/** What the transaction details sheet sends its store. */
sealed interface TransactionDetailsEvent {
    object NoticeActionClick : TransactionDetailsEvent

    object CopyIdClick : TransactionDetailsEvent

    object CancelClick : TransactionDetailsEvent

    /** Load the operation again after a failed load. */
    data class Retry(val state: TransactionDetailsState) : TransactionDetailsEvent
}

/** The sheet: [state] drawn by TransactionDetailsBody, its events to [onAction]. */
@Composable
fun TransactionDetailsContent(state: TransactionDetailsState, onAction: (Any) -> Unit, statusSlot: StatusSlot) =
    TransactionDetailsBody(state, Function1Adapter { onAction(it!!) }, statusSlot)
