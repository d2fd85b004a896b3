/*
 * Pairs source and destination accounts with an amount kept as unparsed text.
 */
package com

import com.TransferState

data class Calculate(
    val fromAccount: TransferState.DestinationAccount,
    val toAccount: TransferState.DestinationAccount,
    val amount: String
)
