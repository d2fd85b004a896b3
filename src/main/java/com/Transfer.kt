/*
 * Holds one transfer: the source account, the target account, and the amount as unparsed text.
 */
package com

data class Transfer(val fromAccount: TransferState.DestinationAccount, val toAccount: TransferState.DestinationAccount, val amount: String)
